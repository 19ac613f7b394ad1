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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One listener class for four collage buttons. index picks the action, and any value above 2 saves
 * the collage.
 */
public final class PhotoCollageClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoCollageActivity activity;

    public PhotoCollageClickListener(PhotoCollageActivity photoCollageActivity, int index) {
        this.index = index;
        this.activity = photoCollageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.index;
        switch (i2) {
            case 0: {
                int zero = PhotoCollageActivity.ZERO;
                PhotoCollageActivity photoCollageActivity = this.activity;
                View view2 = photoCollageActivity.bgLayout;
                // 8 is View.GONE. Both panels close before photos are picked.
                view2.setVisibility(8);
                View view3 = photoCollageActivity.blurLayout;
                view3.setVisibility(8);
                photoCollageActivity.selectPhotos();

                break;
            }
            case 1: {
                int zero = PhotoCollageActivity.ZERO;
                final PhotoCollageActivity activity = this.activity;
                View view2 = activity.bgLayout;
                // Toggles the background panel (0 is View.VISIBLE). The blur panel is always
                // closed, so at most one panel shows.
                if (view2.getVisibility() == 0) {
                    view2 = activity.bgLayout;
                    view2.setVisibility(8);
                } else {
                    view2 = activity.bgLayout;
                    view2.setVisibility(0);
                }
                View view3 = activity.blurLayout;
                view3.setVisibility(8);
                break;
            }
            case 2: {
                int zero = PhotoCollageActivity.ZERO;
                final PhotoCollageActivity activity = this.activity;
                View view2 = activity.blurLayout;
                // The same toggle for the blur panel, which closes the background panel.
                if (view2.getVisibility() == 0) {
                    view2 = activity.blurLayout;
                    view2.setVisibility(8);
                } else {
                    view2 = activity.blurLayout;
                    view2.setVisibility(0);
                }
                View view3 = activity.bgLayout;
                view3.setVisibility(8);
                break;
            }
            default: {
                int zero = PhotoCollageActivity.ZERO;
                PhotoCollageActivity collageActivity = this.activity;
                try {
                    View view2 = collageActivity.bgLayout;
                    view2.setVisibility(8);
                    View view3 = collageActivity.blurLayout;
                    view3.setVisibility(8);
                    StickerView sticker_view = collageActivity.stickerView;
                    // Handles are hidden and the sticker deselected before drawing, so the saved
                    // image holds no editing controls.
                    sticker_view.handlesVisible = false;
                    sticker_view.invalidate();
                    StickerView sticker_view2 = collageActivity.stickerView;
                    sticker_view2.clearSelection();
                    View layoutSaving = collageActivity.savingLayout;
                    int width = layoutSaving.getWidth();
                    View layoutSaving1 = collageActivity.savingLayout;
                    // Sized to the layout as it is laid out now. A zero width or height makes
                    // createBitmap throw, which lands in the report below.
                    Bitmap bitmap = Bitmap.createBitmap(width, layoutSaving1.getHeight(), Bitmap.Config.ARGB_8888);
                    View layoutSaving2 = collageActivity.savingLayout;
                    layoutSaving2.draw(new Canvas(bitmap));
                    StringBuilder sb = new StringBuilder();
                    File f2 = new File(sb.append(collageActivity.getCacheDir().getAbsolutePath()).append("/temp_photo1.jpg").toString());
                    try (FileOutputStream outputStream = new FileOutputStream(f2)) {
                        // JPEG at quality 90, so any transparency is lost.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();
                    }
                    // Started only after the file is closed, because the filter previews in
                    // ItemAdapter read this file.
                    collageActivity.startActivity(new Intent(collageActivity, EffectActivity.class));
                } catch (Exception exception) {
                    String s = ExceptionsKt.stackTraceToString(exception);
                    try {
                        Deferred job = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoCollageActivity-nextBtn", collageActivity, s, null));
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportAwaiter(job, null));
                    } catch (Exception ignored) {

                    }
                }
                break;
            }
        }
    }
}
