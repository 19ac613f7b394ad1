/*
 * Keeps an ordered list of stickers, each with its own bounds and a matrix into view space, and
 * draws them in list order so later ones sit on top. onTouchEvent sets the selection and a mode on
 * ACTION_DOWN, changes only the selected sticker's matrix on ACTION_MOVE, and stores the touch
 * point after every event. onDraw reads that shared state to outline the selection. Callers change
 * stickers or the selection through the public fields or the add and clear methods, then
 * invalidate to redraw.
 */
package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers over a photo. A touch selects the top sticker under the finger and shows its
 * handles; dragging moves it, and dragging its bottom-right handle scales it about its centre. A
 * locked view ignores touches and draws no handles.
 */
public class StickerView extends View {
    /**
     * Handles are drawn only when this is set, a sticker is selected and the view is unlocked;
     * ACTION_DOWN sets it to whether a sticker ended up selected.
     */
    public boolean handlesVisible = true;
    public boolean locked;
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker selected;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the corner circles, 12 dp in pixels. The scale handle is hit within twice this
     * distance, so at density 2 a tap up to 48 px from the bottom-right corner starts scaling.
     */
    private final float handleRadius;
    // 0 idle, 1 moving, 2 scaling
    private int mode;
    /**
     * Point of the previous event. ACTION_MOVE measures its step from here, so the first move
     * after a down measures from the down point.
     */
    private float lastX;
    private float lastY;

    /**
     * One item on the view. Its matrix maps its own bounds (starting at 0, 0) onto the view.
     */
    public abstract static class Sticker {
        /**
         * The sticker draws in these local coordinates; hit tests and handles map them through
         * matrix.
         */
        public final Rect bounds = new Rect();
        public final Matrix matrix = new Matrix();

        public abstract void draw(Canvas canvas);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStrokeWidth(3.0f);
    }

    /**
     * Adds the sticker centred in the view, scaled down when larger than the view, and selects it.
     */
    public void addSticker(Sticker sticker) {
        float w = sticker.bounds.width();
        float h = sticker.bounds.height();
        // Example: a 2160 by 1000 sticker in a 1080 by 1920 view gets scale min(1, 0.5, 1.92) =
        // 0.5 and is moved to (0, 710), which centres its 1080 by 500 size. Before layout the view
        // is 0 by 0, so the scale stays 1 and the sticker is centred on the view's origin instead.
        float scale = getWidth() > 0 && getHeight() > 0 ? Math.min(1.0f, Math.min(getWidth() / w, getHeight() / h)) : 1.0f;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        // Appending puts the new sticker on top, both for drawing and for stickerAt.
        stickers.add(sticker);
        selected = sticker;
        handlesVisible = true;
        invalidate();
    }

    public void addSticker(final Bitmap bitmap) {
        Sticker sticker = new Sticker() {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            }
        };
        // The bitmap is drawn at its own origin, so bounds from 0, 0 at the bitmap's size cover it
        // exactly.
        sticker.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        addSticker(sticker);
    }

    public void clearSelection() {
        selected = null;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    // The four corners of the sticker in view coordinates: top-left, top-right, bottom-right, bottom-left.
    private float[] corners(Sticker sticker) {
        Rect b = sticker.bounds;
        // Order matters: onDraw joins the points in this order, and onTouchEvent reads indexes 4
        // and 5 as the bottom-right scale handle.
        float[] points = {b.left, b.top, b.right, b.top, b.right, b.bottom, b.left, b.bottom};
        sticker.matrix.mapPoints(points);
        return points;
    }

    /**
     * Centre of the bounds mapped into view space; scaling about this point keeps the sticker
     * centred where it is.
     */
    private float[] center(Sticker sticker) {
        float[] point = {sticker.bounds.exactCenterX(), sticker.bounds.exactCenterY()};
        sticker.matrix.mapPoints(point);
        return point;
    }

    private Sticker stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        // Searching from the end of the list makes the topmost sticker under the point win. The
        // point is mapped back into each sticker's own space, so scaled stickers are tested
        // against their real area. The int cast truncates toward zero, and Rect.contains excludes
        // the right and bottom edges.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            sticker.matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            if (sticker.bounds.contains((int) point[0], (int) point[1])) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each sticker is drawn between save and restore, so its matrix never carries over to the
        // next sticker.
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (selected != null && handlesVisible && !locked) {
            float[] c = corners(selected);
            // For i from 0 to 6, this draws an edge to the next corner, with index 8 wrapping to 0
            // to close the outline, and a circle on each corner.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], handlePaint);
                canvas.drawCircle(c[i], c[i + 1], handleRadius, handlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked means the view does not take the gesture, so its events can
        // reach views below.
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The scale handle is checked only while a selection shows its handles. Otherwise,
                // or on a miss, the tap reselects the topmost sticker under it, which may be none.
                float[] c = selected != null && handlesVisible ? corners(selected) : null;
                if (c != null && Math.hypot(x - c[4], y - c[5]) <= handleRadius * 2) {
                    mode = 2;
                } else {
                    selected = stickerAt(x, y);
                    mode = selected != null ? 1 : 0;
                }
                // A tap on empty space clears the selection and hides the handles.
                handlesVisible = selected != null;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Moves the sticker by the finger's step since the last event, applied after
                    // the existing matrix so the step is in view pixels.
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float[] m = center(selected);
                    // Scale is the ratio of the finger's distances from the centre. For example,
                    // centre (100, 100), last (150, 100) and now (175, 100) give 75 / 50 = 1.5. A
                    // previous point exactly on the centre gives 0 and is skipped so nothing is
                    // divided by it.
                    double before = Math.hypot(lastX - m[0], lastY - m[1]);
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - m[0], y - m[1]) / before);
                        selected.matrix.postScale(scale, scale, m[0], m[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only ends the gesture; the selection and handles stay.
                mode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        // On ACTION_DOWN, this return decides whether the view gets the rest of the gesture. With
        // no sticker under the finger it returns false, and later moves go elsewhere.
        return selected != null;
    }
}
