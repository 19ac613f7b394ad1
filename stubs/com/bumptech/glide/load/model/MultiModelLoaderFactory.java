// Stand-in for the image-loading library's model-loader registry (compile-only).
package com.bumptech.glide.load.model;

public interface MultiModelLoaderFactory {
    ModelLoader build(Class modelClass, Class dataClass);
}
