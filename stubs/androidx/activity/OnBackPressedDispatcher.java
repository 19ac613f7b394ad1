// Stand-in for the support library's back dispatcher: addCallback registers the callback that back
// presses go to.
package androidx.activity;

public final class OnBackPressedDispatcher {

    public OnBackPressedCallback callback;

    public final void addCallback(Object owner, OnBackPressedCallback callback) {
        // Replaces any earlier callback and ignores the owner; the library keeps every callback,
        // tied to the owner's lifecycle.
        this.callback = callback;
    }
}
