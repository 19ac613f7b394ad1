// Stand-in for the image-loading library's model-loader type (compile-only).
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
