/*
 * Handles two buttons of CropActivity. Action 0 closes it. Any other action renders the
 * layoutSaving view into a bitmap, writes it as PNG into the cache directory under the name given
 * by the final_photo_name intent extra, and then finishes with RESULT_OK. A failed save prints the
 * stack trace and leaves the activity open with no result set.
 */
package app.norbedor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value means save.
     */
    public final int action;
    public final CropActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CropActivity cropActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                try {
                    // A missing final_photo_name extra yields null, so the file is then named null
                    // in the cache directory.
                    File file = new File(cropActivity.getCacheDir().getAbsolutePath() + "/" + cropActivity.getIntent().getStringExtra("final_photo_name"));
                    View view2 = cropActivity.layoutSaving;
                    if (view2 != null) {
                        int width = view2.getWidth();
                        View view3 = cropActivity.layoutSaving;
                        if (view3 != null) {
                            // A view not yet laid out has width or height 0, and createBitmap then
                            // throws IllegalArgumentException, which is caught below.
                            Bitmap createBitmap = Bitmap.createBitmap(width, view3.getHeight(), Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                            View view4 = cropActivity.layoutSaving;
                            if (view4 != null) {
                                // The view draws itself onto the bitmap's canvas at its laid-out
                                // size, which is the size of the bitmap created above.
                                view4.draw(new Canvas(createBitmap));
                                PhotoEffects.maxHeight = createBitmap.getWidth();
                                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    // PNG is lossless, so the quality value 90 has no effect.
                                    createBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                                    fileOutputStream.flush();
                                }
                                // RESULT_OK is set only after the file is fully written and
                                // closed.
                                cropActivity.setResult(Activity.RESULT_OK, new Intent());
                                cropActivity.finish();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                } catch (Exception e) {
                    // Any failure, including a null layoutSaving turned into an exception by throw
                    // null, is only printed, and finish is not reached.
                    e.printStackTrace();
                    return;
                }
        }
    }

    public CropClickListener(CropActivity cropActivity, int action) {
        this.action = action;
        this.activity = cropActivity;
    }
}
