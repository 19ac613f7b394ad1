/*
 * Handles taps on the collage screen's buttons by the index fixed per listener. Indices 0 to 2
 * only rearrange the background and blur panels, and 0 also hands off to the activity's
 * selectPhotos. The save branch hides sticker handles, draws savingLayout into a bitmap, writes it
 * to temp_photo1.jpg in the cache directory and then starts EffectActivity, which decodes that
 * file. A failure anywhere in the save is reported through ErrorReportTask and ReportAwaiter.
 */
package app.norbedor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;
import com.ixritro.stickerview.StickerView;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * One listener class for four collage buttons. index picks the action, and any value above 2 saves
 * the collage.
 */
public final class PhotoCollageClickListener implements View.OnClickListener {
    /**
     * Negative values, like values above 2, land in the save branch.
     */
    public final int index;
    public final PhotoCollageActivity activity;

    public PhotoCollageClickListener(PhotoCollageActivity photoCollageActivity, int index) {
        this.index = index;
        this.activity = photoCollageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                PhotoCollageActivity photoCollageActivity = this.activity;
                // Both panels close before photos are picked.
                photoCollageActivity.bgLayout.setVisibility(View.GONE);
                photoCollageActivity.blurLayout.setVisibility(View.GONE);
                photoCollageActivity.selectPhotos();

                break;
            }
            // Example: with bgLayout shown, a tap leaves both panels closed. With it hidden,
            // bgLayout opens and blurLayout closes.
            case 1: {
                final PhotoCollageActivity activity = this.activity;
                // Toggles the background panel. The blur panel is always closed, so at most one
                // panel shows.
                if (activity.bgLayout.getVisibility() == View.VISIBLE) {
                    activity.bgLayout.setVisibility(View.GONE);
                } else {
                    activity.bgLayout.setVisibility(View.VISIBLE);
                }
                activity.blurLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                final PhotoCollageActivity activity = this.activity;
                // The same toggle for the blur panel, which closes the background panel.
                if (activity.blurLayout.getVisibility() == View.VISIBLE) {
                    activity.blurLayout.setVisibility(View.GONE);
                } else {
                    activity.blurLayout.setVisibility(View.VISIBLE);
                }
                activity.bgLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                PhotoCollageActivity collageActivity = this.activity;
                try {
                    collageActivity.bgLayout.setVisibility(View.GONE);
                    collageActivity.blurLayout.setVisibility(View.GONE);
                    // Nothing in this listener turns handlesVisible back on, so the handles stay
                    // hidden on this screen after a save until other code sets the flag.
                    StickerView stickerView = collageActivity.stickerView;
                    // Handles are hidden and the sticker deselected before drawing, so the saved
                    // image holds no editing controls.
                    stickerView.handlesVisible = false;
                    // invalidate only schedules an on-screen redraw. The explicit draw into the
                    // bitmap below is what produces the saved image.
                    stickerView.invalidate();
                    stickerView.clearSelection();
                    // For a 720 by 960 layout, the ARGB_8888 bitmap holds 720 × 960 × 4 =
                    // 2,764,800 bytes.
                    View savingLayout = collageActivity.savingLayout;
                    // Sized to the layout as it is laid out now. A zero width or height makes
                    // createBitmap throw, which lands in the report below.
                    Bitmap bitmap = Bitmap.createBitmap(savingLayout.getWidth(), savingLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    savingLayout.draw(new Canvas(bitmap));
                    // The photo-suit screen writes the same fixed path, so the two editors
                    // overwrite one file and EffectActivity opens whichever was saved last.
                    File file = new File(collageActivity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                    // The stream closes even if compress throws. The exception then skips
                    // startActivity and goes to the report below.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        // JPEG at quality 90, so any transparency is lost.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();
                    }
                    // Started only after the file is closed, because the filter previews in
                    // ItemAdapter read this file.
                    collageActivity.startActivity(new Intent(collageActivity, EffectActivity.class));
                } catch (Exception exception) {
                    String stackTrace = ExceptionsKt.stackTraceToString(exception);
                    try {
                        // async on GlobalScope with an empty context runs the report on
                        // Dispatchers.Default under this screen's nextBtn tag.
                        Deferred job = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoCollageActivity-nextBtn", collageActivity, stackTrace, null));
                        // Here the awaiter runs on Dispatchers.IO rather than Main. It only awaits
                        // the Deferred, so the dispatcher changes no visible behaviour.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportAwaiter(job, null));
                    } catch (Exception ignored) {

                    }
                }
                break;
            }
        }
    }
}
