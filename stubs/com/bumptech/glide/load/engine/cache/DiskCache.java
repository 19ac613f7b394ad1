// Stand-in for the image-loading library's disk cache interface (compile-only).
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    void put(Key key, Writer writer);

    interface Writer {
    }
}
