// Stand-in for the image-loading library's data encoder interface (compile-only).
package com.bumptech.glide.load;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
