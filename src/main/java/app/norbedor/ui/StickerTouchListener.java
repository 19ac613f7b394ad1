/*
 * Applies drag, pinch scale and two-finger rotation from touches on an ImageView to a Matrix and
 * hands it to PhotoMixHelper.applyMatrix. The static currentMatrix and savedMatrix are shared by
 * all instances, so each new gesture continues from the last one. DOWN and POINTER_DOWN take a
 * snapshot into savedMatrix and set mode. Each MOVE rebuilds currentMatrix from that snapshot, and
 * any finger lifting returns mode to idle.
 */
package app.norbedor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTouchListener implements View.OnTouchListener {
    /**
     * Values for mode; with 0 a MOVE leaves the matrix as it is.
     */
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();

    /**
     * Angle between the two fingers at POINTER_DOWN, the baseline for the rotation applied on
     * MOVE.
     */
    public float lastAngle;
    public float[] lastEvent;
    /**
     * Finger spacing at the start of a pinch, used as the scale divisor; it starts at 1.
     */
    public float oldDistance;
    public final PhotoMixHelper callback;

    public int mode = 0;
    /**
     * Scale pivot: the fingers' midpoint when the pinch began.
     */
    public final PointF midPoint = new PointF();
    public final PointF startPoint = new PointF();

    public StickerTouchListener(Context context, PhotoMixHelper callback) {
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
                    // Rebuilding from this snapshot on every MOVE keeps offsets relative to the
                    // gesture start rather than adding up per event.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        currentMatrix.set(savedMatrix);
                        // Down at (20,30) and now at (20,90) moves the image down by 60 from its
                        // state at DOWN.
                        currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (mode == MODE_ZOOM) {
                        float distNow = getDistance(event);
                        currentMatrix.set(savedMatrix);
                        // Scales only above 10 px of spacing; from 50 apart to 25 apart the scale
                        // is 0.5, shrinking about midPoint.
                        if (distNow > 10f) {
                            float scale = distNow / oldDistance;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        getLastEvent();
                        float newAngle = getRotation(event);
                        // Rotates about the view's centre by the angle swept since POINTER_DOWN.
                        currentMatrix.postRotate(newAngle - lastAngle, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = getDistance(event);
                    // A pinch starts only above 10 px of spacing; a closer second finger leaves
                    // mode unchanged.
                    if (oldDistance > 10f) {
                        savedMatrix.set(currentMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mode = MODE_ZOOM;
                    }
                    // Pointer coordinates and the angle baseline are stored even when no pinch
                    // started.
                    lastEvent = new float[4];
                    getLastEvent()[0] = event.getX(0);
                    getLastEvent()[1] = event.getX(1);
                    getLastEvent()[2] = event.getY(0);
                    getLastEvent()[3] = event.getY(1);
                    lastAngle = getRotation(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                // Any finger lifting ends the gesture; a remaining finger does nothing until a new
                // DOWN.
                case MotionEvent.ACTION_UP:
                    lastEvent = new float[4];
                    mode = 0;
                    break;
            }

            view.setImageMatrix(currentMatrix);
            // The helper gets the shared matrix after each event, so its output tracks the touched
            // view.
            this.callback.applyMatrix(currentMatrix);
        } catch (Exception e) {
        }
        // Consuming the event keeps the gesture's later events coming to this listener.
        return true;
    }

    /**
     * Throws if lastEvent has not been set by a POINTER_DOWN; onTouch catches it and skips
     * applying the matrix.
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
     * Distance between the first two pointers; (3,0) to (0,4) is 5.
     */
    public static float getDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Angle in degrees from pointer 1 to pointer 0, within -180 to 180; pointer 0 at (-100,0) with
     * pointer 1 at (0,0) gives 180.
     */
    public static float getRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
    }
}
