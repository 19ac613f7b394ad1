// Stand-in for the ad SDK's ad request builder under a shortened name.
package r3;

public final class e_2 {
}
