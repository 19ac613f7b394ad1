// Stand-in for the ad SDK's load error handed to a failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
