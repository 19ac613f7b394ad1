// Stand-in for the support library's back-press callback.
package androidx.activity;

/**
 * Lacks the library's enabled flag and its remove method.
 */
public abstract class OnBackPressedCallback {

    public abstract void handleOnBackPressed();
}
