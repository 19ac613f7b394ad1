/*
 * Keeps a ColorMatrix in a final field; the string argument is not stored.
 */
package app.norbedor.ui;

import android.graphics.ColorMatrix;

public final class ColorMatrixHolder {
    public final ColorMatrix matrix;

    public ColorMatrixHolder(String str, ColorMatrix colorMatrix) {
        this.matrix = colorMatrix;
    }
}
