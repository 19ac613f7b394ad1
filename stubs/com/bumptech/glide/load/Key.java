// Stand-in for the image-loading library's cache key type (compile-only).
package com.bumptech.glide.load;

public interface Key {
}
