// Stand-in for the image-loading library's executor error handler interface (compile-only).
package executor;

public interface ThrowableHandler {
    void onUncaughtError(Throwable throwable);
}
