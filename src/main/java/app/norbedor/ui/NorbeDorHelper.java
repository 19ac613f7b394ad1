/*
 * Keeps one photo-suit activity so that onSeekChanged can map a float to the photo border's
 * visibility and close the activity's three panels at the same time.
 */
package app.norbedor.ui;

import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;

public final class NorbeDorHelper {
    public final NorbeDorActivity activity;

    public NorbeDorHelper(NorbeDorActivity activity) {
        this.activity = activity;
    }

    /**
     * Only exactly 1.0 hides the photo border, and any other value shows it. All three panels
     * close either way, and exceptions are ignored.
     */
    public final void onSeekChanged(float value) {

        // Exact float comparison: 0.999f and 1.001f both count as not max, so the border shows for
        // them.
        boolean isMax = value == 1.0f;
        NorbeDorActivity activity = this.activity;

        try {
            if (isMax) {
                activity.photoBorderView.setVisibility(View.GONE);
            } else {
                activity.photoBorderView.setVisibility(View.VISIBLE);
            }
            activity.bgLayout.setVisibility(View.GONE);
            activity.brightLayout.setVisibility(View.GONE);
            activity.dressLayout.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}
