// Stand-in for the image-loading library's model-loader factory interface (compile-only).
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);

    void teardown();
}
