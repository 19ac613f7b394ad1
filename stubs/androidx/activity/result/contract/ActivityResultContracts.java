// Stand-in for the support library's result contracts: StartActivityForResult starts an activity
// for a result.
package androidx.activity.result.contract;

public final class ActivityResultContracts {

    /**
     * Empty here; the library's contract creates the intent and parses the result.
     */
    public static final class StartActivityForResult {
    }
}
