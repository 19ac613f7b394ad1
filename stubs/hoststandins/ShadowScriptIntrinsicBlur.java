// Host stand-in for the intrinsic blur: Robolectric runs RenderScript's natives as no-ops, so
// ScriptIntrinsicBlur.forEach writes nothing. Registered for every run with shadows= in
// robolectric.properties, it box-blurs the input allocation's bitmap into the output allocation's
// bitmap with the radius given to setRadius (Allocation.createFromBitmap keeps its bitmap).
package hoststandins;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {

    private float radius;
    private Allocation input;

    @Implementation
    protected void setRadius(float radius) {
        // Stores any radius, unlike ScriptIntrinsicBlur, which throws for a radius of 0 or less or
        // above 25.
        this.radius = radius;
    }

    @Implementation
    protected void setInput(Allocation input) {
        this.input = input;
    }

    @Implementation
    protected void forEach(Allocation output) {
        Bitmap source = bitmap(input);
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int reach = Math.round(radius);
        bitmap(output).setPixels(blurRows(blurRows(pixels, width, height, reach), height, width, reach), 0, width, 0, 0, width, height);
    }

    // Averages each pixel with its neighbours up to reach along the rows of a width x height image
    // and writes the result transposed, so that a second call blurs the columns and turns it back.
    private static int[] blurRows(int[] pixels, int width, int height, int reach) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int from = Math.max(0, x - reach);
                int to = Math.min(width - 1, x + reach);
                int value = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = 0;
                    for (int i = from; i <= to; i++) {
                        sum += (pixels[y * width + i] >>> shift) & 0xff;
                    }
                    value |= sum / (to - from + 1) << shift;
                }
                out[x * height + y] = value;
            }
        }
        return out;
    }

    private static Bitmap bitmap(Allocation allocation) {
        try {
            Field field = Allocation.class.getDeclaredField("mBitmap");
            field.setAccessible(true);
            return (Bitmap) field.get(allocation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
