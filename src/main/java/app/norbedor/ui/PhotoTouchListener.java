/*
 * Applies drag, pinch scale and two-finger rotation from touches on an ImageView to a Matrix and
 * passes it to PhotoFrameHelper.applyMatrix. Both matrices are static, so every instance shares
 * one transform. savedMatrix holds the state from when a gesture or pinch began, and each MOVE
 * rebuilds currentMatrix from it. mode is set by DOWN and POINTER_DOWN, cleared when any finger
 * lifts, and selects what MOVE does.
 */
package app.norbedor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoTouchListener implements View.OnTouchListener {
    /**
     * Values for mode; 0 means idle, and MOVE then leaves the matrix untouched.
     */
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();

    /**
     * Angle between the first two pointers at POINTER_DOWN; MOVE rotates by how far the current
     * angle has moved from it.
     */
    public float lastAngle;
    public float[] lastEvent;
    /**
     * Finger spacing when the pinch began, the divisor of the scale; it starts at 1.
     */
    public float oldDistance;
    public final PhotoFrameHelper callback;

    public int mode = 0;
    /**
     * Pinch pivot: where the two fingers' midpoint was at POINTER_DOWN.
     */
    public final PointF midPoint = new PointF();
    public final PointF startPoint = new PointF();

    public PhotoTouchListener(Context context, PhotoFrameHelper callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "navigateToNextScreen");
        this.callback = callback;
        this.oldDistance = 1f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            ImageView view = (ImageView) v;
            logEvent(event);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Every MOVE starts again from this snapshot, so each translation or scale is
                    // measured from gesture start, not from the previous event.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        currentMatrix.set(savedMatrix);
                        // Down at (10,10) and now at (40,25) shifts the image by (30,15) from its
                        // state at DOWN.
                        currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (mode == MODE_ZOOM) {
                        float distNow = getDistance(event);
                        currentMatrix.set(savedMatrix);
                        // A spacing of 10 px or less is skipped; from 80 apart to 120 apart the
                        // scale is 1.5.
                        if (distNow > 10f) {
                            float scale = distNow / oldDistance;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        getLastEvent();
                        float newAngle = getRotation(event);
                        // Turns about the view's centre by the angle change since the second
                        // finger went down.
                        currentMatrix.postRotate(newAngle - lastAngle, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = getDistance(event);
                    // The pinch begins only if the fingers are more than 10 px apart, which keeps
                    // the later scale's divisor above 10.
                    if (oldDistance > 10f) {
                        savedMatrix.set(currentMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mode = MODE_ZOOM;
                    }
                    // Stored as x0, x1, y0, y1 together with the start angle, even when the pinch
                    // was not started.
                    lastEvent = new float[4];
                    getLastEvent()[0] = event.getX(0);
                    getLastEvent()[1] = event.getX(1);
                    getLastEvent()[2] = event.getY(0);
                    getLastEvent()[3] = event.getY(1);
                    lastAngle = getRotation(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                // Either finger lifting returns to idle, so a single remaining finger does not
                // drag until the next DOWN.
                case MotionEvent.ACTION_UP:
                    lastEvent = new float[4];
                    mode = 0;
                    break;
            }

            view.setImageMatrix(currentMatrix);
            // The helper gets the same matrix after every event, so whatever it draws follows the
            // touched view.
            this.callback.applyMatrix(currentMatrix);
        } catch (Exception e) {
        }
        // Consuming the event keeps the following events of the gesture coming to this listener.
        return true;
    }

    /**
     * Throws if no POINTER_DOWN has set lastEvent yet; onTouch catches it and skips applying the
     * matrix.
     */
    public final float[] getLastEvent() {
        float[] fArr = this.lastEvent;
        if (fArr != null) {
            return fArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
        throw null;
    }

    public static void logEvent(MotionEvent event) {
        try {
            String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            String name = names[event.getAction() & MotionEvent.ACTION_MASK];
            for (int i = 0; i < event.getPointerCount(); i++) {
                event.getPointerId(i);
                event.getX(i);
                event.getY(i);
                if (i + 1 < event.getPointerCount()) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Distance between pointers 0 and 1; (0,0) to (6,8) is 10.
     */
    public static float getDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Angle in degrees from pointer 1 to pointer 0, in -180 to 180; pointer 0 at (0,100) with
     * pointer 1 at (0,0) gives 90.
     */
    public static float getRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
    }
}
