// Stand-in for the image-loading library's executor: its uncaught-throwable strategy (compile-only).
package com.bumptech.glide.load.engine.executor;

public final class GlideExecutor {

    public interface UncaughtThrowableStrategy {
        void handle(Throwable t);
    }
}
