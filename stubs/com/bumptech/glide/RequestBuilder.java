// Stand-in for the image-loading library's request builder: model is the URL, into loads it into
// the view off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.net.URL;

import kotlin.io.TextStreamsKt;

public final class RequestBuilder {

    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
    }

    public void into(ImageView view) {
        String url = String.valueOf(model);
        // A new thread per call, with no cache and no cancelling of an earlier load into the view;
        // failures are dropped.
        new Thread(() -> {
            try {
                byte[] bytes = TextStreamsKt.readBytes(new URL(url));
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
