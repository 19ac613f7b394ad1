// Stand-in for the image-loading library's request builder under a shortened name: d0 is the URL,
// s loads it into the view off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.net.URL;
import kotlin.io.TextStreamsKt;

public final class i_2 {

    public Object d0;
    public boolean e0;

    public i_2(b_2 library, j_2 requestManager, Class<?> resourceClass, Context context) {
    }

    public void s(ImageView view) {
        String url = String.valueOf(d0);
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
