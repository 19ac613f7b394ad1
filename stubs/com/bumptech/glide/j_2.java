// Stand-in for the image-loading library's request manager under a shortened name: y the library, z the context.
package com.bumptech.glide;

import android.content.Context;

public final class j_2 {

    public final b_2 y;
    public final Context z;

    public j_2(b_2 library, Context context) {
        this.y = library;
        this.z = context;
    }
}
