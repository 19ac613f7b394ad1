/*
 * Clips a frame's children to the shape of a drawable. setMask loads the drawable and requests a
 * redraw, then dispatchDraw composites children and mask in two offscreen layers. With no mask it
 * draws exactly like a plain FrameLayout.
 */
package com.ixritro.framedesign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children show only where the mask drawable is opaque. The mask is
 * stretched to the layout's size.
 */
public class MaskableFrameLayout extends FrameLayout {
    public Drawable mask;
    /**
     * With DST_IN, a mask alpha of 0 clears the child pixel beneath it, and an alpha of 255 keeps
     * it unchanged.
     */
    public final Paint maskPaint = new Paint();

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        mask = getContext().getDrawable(drawableRes);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Children go to an offscreen layer; the mask goes to a second layer that is merged into
        // the first with DST_IN, which keeps the children only under the mask's alpha.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        // Bounds are reset on each draw, so the mask follows the layout's current size.
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        canvas.restoreToCount(count);
    }
}
