/*
 * Routes taps from the photo-suit toolbar by the mode fixed when each listener is built. Modes 0
 * to 3 only change which of the activity's three panels is visible, and mode 0 also starts the
 * gallery through the activity's registered photoPickerLauncher. Every other mode renders
 * layoutForSaving to a bitmap, writes it as temp_photo1.jpg in the cache directory and starts
 * EffectActivity, which decodes that same file. Failures become stack traces sent by
 * ErrorReportTask, and ReportAwaiter waits for the result on the main thread.
 */
package app.norbedor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;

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
 * Click handler shared by the photo-suit toolbar buttons. Mode 0 opens the gallery picker, 1 to 3
 * toggle one panel each, and any other value saves the composition and opens the effect screen.
 */
public final class NorbeDorClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 3, such as 4 or -1, falls through to the save branch.
     */
    public final int mode;
    public final NorbeDorActivity activity;

    public NorbeDorClickListener(NorbeDorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // GlobalScope ties the report coroutines to no lifecycle, so a report keeps running after
        // the activity is closed.
        GlobalScope scope = GlobalScope.INSTANCE;

        NorbeDorActivity activity = this.activity;
        // Every branch leaves at most one of the three panels visible.
        switch (mode) {
            case 0:
                // pick a photo from the gallery
                try {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // The grants travel on the pick intent. The chosen image comes back to
                    // whichever callback photoPickerLauncher was registered with, not to this
                    // listener.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // If no app can handle ACTION_PICK, launch throws and the catch reports it
                    // under the selectPhoto tag.
                    activity.photoPickerLauncher.launch(intent);
                } catch (Exception ex) {
                    // A failed launch is reported in the background. A failure while reporting is
                    // ignored, so the panels below still close.
                    String trace = ExceptionsKt.stackTraceToString(ex);
                    try {
                        // With an empty context, async on GlobalScope runs ErrorReportTask on
                        // Dispatchers.Default, and the Deferred holds its Boolean outcome.
                        Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("NorbeDorActivity-selectPhoto()", activity, trace, null));
                        // A second coroutine on the main dispatcher awaits that Deferred, so the
                        // report's outcome is consumed without blocking this click.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                    } catch (Exception ignored) {
                    }
                }
                // Runs whether or not the picker launched.
                activity.bgLayout.setVisibility(View.GONE);
                activity.brightLayout.setVisibility(View.GONE);
                activity.dressLayout.setVisibility(View.GONE);
                break;
            // Example: with bgLayout visible, a tap hides it and all three panels end closed. With
            // it hidden, it opens and the other two close.
            case 1:
                // Tapping the same button again hides its panel.
                if (activity.bgLayout.getVisibility() == View.VISIBLE) {
                    activity.bgLayout.setVisibility(View.GONE);
                } else {
                    activity.bgLayout.setVisibility(View.VISIBLE);
                }
                activity.dressLayout.setVisibility(View.GONE);
                activity.brightLayout.setVisibility(View.GONE);
                break;
            case 2:
                if (activity.brightLayout.getVisibility() == View.VISIBLE) {
                    activity.brightLayout.setVisibility(View.GONE);
                } else {
                    activity.brightLayout.setVisibility(View.VISIBLE);
                }
                activity.dressLayout.setVisibility(View.GONE);
                activity.bgLayout.setVisibility(View.GONE);
                break;
            case 3:
                if (activity.dressLayout.getVisibility() == View.VISIBLE) {
                    activity.dressLayout.setVisibility(View.GONE);
                } else {
                    activity.dressLayout.setVisibility(View.VISIBLE);
                }
                activity.brightLayout.setVisibility(View.GONE);
                activity.bgLayout.setVisibility(View.GONE);
                break;
            default:
                // render the composed layout to a temporary file and open the effect screen
                try {
                    // The panels are closed before the save, whatever its outcome.
                    activity.bgLayout.setVisibility(View.GONE);
                    activity.brightLayout.setVisibility(View.GONE);
                    activity.dressLayout.setVisibility(View.GONE);
                    // ARGB_8888 takes 4 bytes a pixel, so a 1080 by 1440 layout needs 1080 × 1440
                    // × 4 = 6,220,800 bytes before compression.
                    int width = activity.layoutForSaving.getWidth();
                    // The bitmap takes layoutSaving's current size. A zero width or height makes
                    // createBitmap throw, and the catch below reports it.
                    Bitmap bitmap = Bitmap.createBitmap(width, activity.layoutForSaving.getHeight(), Bitmap.Config.ARGB_8888);
                    // The canvas writes straight into the bitmap, so after this call the bitmap
                    // holds the layout's pixels and nothing on screen changes.
                    activity.layoutForSaving.draw(new Canvas(bitmap));
                    // Fixed name in the cache directory, so each save overwrites the previous
                    // file.
                    File file = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                    // try-with-resources closes the stream even if compress throws. The exception
                    // then goes to the outer catch, and EffectActivity is not started.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        // Quality 90 of 100. JPEG has no alpha channel, so the ARGB transparency is
                        // lost.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        stream.flush();
                    }
                    // Reached only after the file is written and closed.
                    activity.startActivity(new Intent(activity, EffectActivity.class));
                } catch (Exception ex) {
                    String trace = ExceptionsKt.stackTraceToString(ex);
                    try {
                        // The nextBtn tag marks failures of this save path, separate from the
                        // picker's selectPhoto tag.
                        Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("NorbeDorActivity-nextBtn", activity, trace, null));
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

}
