// Stand-in for the image-loading library's request manager: the library and the context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
