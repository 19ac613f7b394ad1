/*
 * Immutable holder that keeps two bitmaps together so they can be passed or returned as one value.
 */
package app.norbedor.ui;

import android.graphics.Bitmap;

public final class BitmapPair {
    public final Bitmap first;
    public final Bitmap second;

        public BitmapPair(Bitmap bitmap, Bitmap bitmap2) {
                this.first = bitmap;
                this.second = bitmap2;
            }

    }
