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
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.mode = 1;
                activity.showPasteHint();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int mode = activity.mode + 1;
                activity.mode = mode;
                // Counting from 1, the hint shows at modes 2, 3 and 4. From 5 on it stops.
                if (mode < 5) {
                    activity.showPasteHint();
                }
                return;
        }
    }

    public PasteHintTask(PhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
