// Stand-in for the Kotlin unit value returned by a suspend body, under another name.
package unit;

public final class SuspendResult {

    public static final SuspendResult INSTANCE = new SuspendResult();
}
