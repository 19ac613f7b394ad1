// Stand-in for the image-loading library's object pools: their factory interface (compile-only).
package com.bumptech.glide.util.pool;

public final class FactoryPools {

    public interface Factory {
        Object create();
    }
}
