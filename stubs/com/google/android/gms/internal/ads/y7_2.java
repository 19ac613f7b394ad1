// Stand-in for the ad SDK's full-screen content callback under a shortened name: A shown, y
// dismissed, z failed to show.
package com.google.android.gms.internal.ads;

import adresult.Outcome;

public abstract class y7_2 {

    public abstract void A();

    public abstract void y();

    public abstract void z(Outcome outcome);
}
