/*
 * Draws text inside a fixed-size sticker box that StickerView maps onto the screen, using two
 * StaticLayouts prepared elsewhere. Nothing is drawn until fillLayout is set. draw never reads the
 * paints, alignment or line spacing; they matter only to the code that builds the layouts.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixritro.stickerview.StickerView;

/**
 * Text sticker: the stroke layout then the fill layout drawn inside bounds, centred vertically.
 * TextConfirmListener sets the text, fits the size between maxTextSize and minTextSize and builds
 * both layouts.
 */
public class TextSticker extends StickerView.Sticker {
    public String text;
    public final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public final float maxTextSize;
    public final float minTextSize;
    public float lineSpacingMult = 1.0f;
    public StaticLayout strokeLayout;
    public StaticLayout fillLayout;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At density 2 the box is 600 by 240 px. Its size stays the same when the text changes;
        // on-screen size changes come from the sticker's matrix.
        bounds.set(0, 0, (int) (300 * metrics.density), (int) (120 * metrics.density));
        // Sizes are in sp, so they follow the font scale as well as density: at density 2 and font
        // scale 1 they are 64 px and 16 px.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, metrics);
    }

    @Override
    public void draw(Canvas canvas) {
        if (fillLayout == null) {
            return;
        }
        canvas.save();
        // Centres the text block vertically: a 240 px box with a 100 px layout starts the text at
        // 70 px. A taller layout gives a negative offset and spills above and below the box.
        canvas.translate(bounds.left, bounds.top + (bounds.height() - fillLayout.getHeight()) / 2.0f);
        // Drawn first so the fill layout lands on top of it.
        if (strokeLayout != null) {
            strokeLayout.draw(canvas);
        }
        fillLayout.draw(canvas);
        canvas.restore();
    }
}
