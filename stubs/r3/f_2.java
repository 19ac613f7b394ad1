// Stand-in for the ad SDK's ad request under a shortened name.
package r3;

public final class f_2 {

    public f_2(e_2 builder) {
    }
}
