/*
 * Runnable that drives a hint counter stored on PhotoActivity, not in itself. Every task posted
 * for one activity therefore shares the same count, and a kind-0 run restarts the sequence that
 * other kinds continue.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for a PhotoActivity. Kind 0 resets the paste hint count to 1 and shows the hint; any
 * other kind advances the count.
 */
public final class PasteHintTask implements Runnable {

    public final PhotoActivity activity;
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.pasteHintCount = 1;
                activity.showPasteHint();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The count keeps rising on every run after the hints stop, and only a kind-0 run
                // brings it back to 1.
                int count = activity.pasteHintCount + 1;
                activity.pasteHintCount = count;
                // Counting from 1, the hint shows at counts 2, 3 and 4. From 5 on it stops.
                if (count < 5) {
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
