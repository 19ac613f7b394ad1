package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for a PhotoActivity. Kind 0 resets mode to 1 and shows the paste hint; any other kind
 * advances mode.
 */
public final class PasteHintTask implements Runnable {

    public final PhotoActivity activity;
    public final int kind;

    @Override
    public void run() {
        int i = this.kind;
        PhotoActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i2 = PhotoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.mode = 1;
                activity.showPasteHint();
                return;
            default:
                int i3 = PhotoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int i4 = activity.mode + 1;
                activity.mode = i4;
                // Counting from 1, the hint shows at modes 2, 3 and 4. From 5 on it stops.
                if (i4 < 5) {
                    activity.showPasteHint();
                }
                return;
        }
    }

    public PasteHintTask(PhotoActivity photoActivity, int i) {
        this.kind = i;
        this.activity = photoActivity;
    }
}
