// Stand-in for the Kotlin unit value under a shortened name; hands on to kotlin-stdlib.
package r7;

public final class f_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
