// Stand-in for the Kotlin unit value under another name; hands on to kotlin-stdlib.
package results;

public final class Unit {

    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
