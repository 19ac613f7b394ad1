/*
 * Turns one- and two-finger touches on an ImageView into a drag, pinch scale and rotation held in
 * a Matrix. On each event onTouch updates mode. It rebuilds currentMatrix from savedMatrix, which
 * is captured at gesture start. It then pushes the result to the touched view and to the photo and
 * border views of the helper's activity, so the three stay aligned. getDistance and getRotation
 * measure only the first two pointers. The helper gets onSeekChanged(0.9f) while fingers move and
 * 1.0f when one lifts.
 */
package app.norbedor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NorbeDorTouchListener implements View.OnTouchListener {
    /**
     * Values for mode; 0 means no gesture is running, so MOVE events change nothing.
     */
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    /**
     * Both matrices are static, so all NorbeDorTouchListener instances share one transform and
     * the next gesture continues from the last.
     */
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    /**
     * Angle in degrees between the first two pointers when the second finger went down; each MOVE
     * rotates by the difference from it.
     */
    public float lastAngle;
    /**
     * Pointer coordinates at POINTER_DOWN in the order x0, x1, y0, y1; null until the first
     * second-finger touch.
     */
    public float[] lastEvent;
    /**
     * Finger spacing at POINTER_DOWN, used as the divisor of the pinch scale; it starts at 1
     * before any pinch.
     */
    public float oldDistance;
    public final NorbeDorHelper callback;
    public int mode = 0;
    /**
     * Pivot for scaling: the midpoint of the two fingers when the pinch began.
     */
    public final PointF midPoint = new PointF();
    /**
     * Where the first finger went down; drag offsets are measured from this point.
     */
    public final PointF startPoint = new PointF();

    public NorbeDorTouchListener(Context context, NorbeDorHelper callback) {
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
            // Masking with ACTION_MASK strips the pointer index, so the pointer cases match any finger.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Snapshot of the transform at gesture start; each MOVE restarts from this
                    // copy, so offsets do not pile up across events.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    this.callback.onSeekChanged(0.9f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        // Restarting from savedMatrix makes the shift the total offset from DOWN:
                        // down at (50,50) and now at (80,70) gives (30,20).
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        this.callback.onSeekChanged(0.9f);
                    } else if (mode == MODE_ZOOM) {
                        float distNow = getDistance(event);
                        currentMatrix.set(savedMatrix);
                        // Scale only while the fingers are more than 10 px apart; if they started
                        // 100 apart and are now 200 apart, the scale is 2 about midPoint.
                        if (distNow > 10f) {
                            float scale = distNow / oldDistance;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        getLastEvent();
                        float newAngle = getRotation(event);
                        // Rotation pivots on the view's centre, not on midPoint, by the angle
                        // swept since POINTER_DOWN.
                        currentMatrix.postRotate(newAngle - lastAngle, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        this.callback.onSeekChanged(0.9f);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger starts a pinch only if it lands more than 10 px from the
                    // first; otherwise mode keeps its value.
                    oldDistance = getDistance(event);
                    if (oldDistance > 10f) {
                        savedMatrix.set(currentMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mode = MODE_ZOOM;
                        this.callback.onSeekChanged(0.9f);
                    }
                    // The pointer coordinates and angle baseline are recorded even when no pinch
                    // was started.
                    lastEvent = new float[4];
                    getLastEvent()[0] = event.getX(0);
                    getLastEvent()[1] = event.getX(1);
                    getLastEvent()[2] = event.getY(0);
                    getLastEvent()[3] = event.getY(1);
                    lastAngle = getRotation(event);
                    this.callback.onSeekChanged(0.9f);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; the remaining finger moves nothing until a
                // new DOWN.
                case MotionEvent.ACTION_UP:
                    lastEvent = new float[4];
                    mode = 0;
                    this.callback.onSeekChanged(1.0f);
                    break;
            }

            // Reached after every masked action, including unhandled ones such as CANCEL, unless
            // an earlier step threw.
            view.setImageMatrix(currentMatrix);
            Matrix matrix = currentMatrix;
            NorbeDorActivity activity = this.callback.activity;

            Intrinsics.checkNotNullParameter(matrix, "m");
            // The activity's photo and border views get the same matrix, so they move as one with
            // the touched view.
            activity.photoView.setImageMatrix(matrix);
            activity.photoBorderView.setImageMatrix(matrix);

        } catch (Exception e) {
        }
        // Returning true consumes the event, so the rest of the gesture's MOVE and UP events keep
        // arriving at this listener.
        return true;
    }

    /**
     * Returns lastEvent and throws if no second finger has gone down yet; inside onTouch that
     * throw is caught, and the matrix is then not applied for that event.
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
     * Straight-line distance between pointers 0 and 1; (0,0) and (30,40) give 50.
     */
    public static float getDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2 and so within -180 to
     * 180; pointer 0 at (100,100) with pointer 1 at (0,0) gives 45.
     */
    public static float getRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
    }


}
