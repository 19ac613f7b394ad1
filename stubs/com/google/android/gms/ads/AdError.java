// Stand-in for the ad SDK's ad error handed to a failed show.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's error carries a code, a message and a domain.
 */
public class AdError {
}
