// Stand-in for the image-loading library's entry point: with gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private static final Glide instance = new Glide();

    public static RequestManager with(Context context) {
        return new RequestManager(instance, context);
    }
}
