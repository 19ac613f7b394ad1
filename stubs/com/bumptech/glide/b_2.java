// Stand-in for the image-loading library's entry point under a shortened name: d gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {

    private static final b_2 instance = new b_2();

    public static j_2 d(Context context) {
        return new j_2(instance, context);
    }
}
