package app.norbedor.ui;

/**
 * The app's ads initialization listener. It does nothing when initialization completes.
 */
public final class InitListener {
}
