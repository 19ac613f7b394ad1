/*
 * Handles three kinds of click for PhotoOnPhotoActivity, chosen by action. Action 0 hides
 * blurLayout and calls selectPhoto, and action 1 toggles blurLayout. Any other action hides it,
 * renders layoutForSaving to a JPEG named temp_photo1.jpg in the cache directory, and starts
 * EffectActivity. A null blurLayout ends every action in the exception from throw null, which
 * nothing here catches; only the save path catches failures and reports them through
 * ErrorReportTask.
 */
package app.norbedor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoOnPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PhotoOnPhotoClickListener implements View.OnClickListener {
    /**
     * 0 selects a photo, 1 toggles blurLayout, and any other value saves and moves on.
     */
    public final int action;
    public final PhotoOnPhotoActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhotoOnPhotoActivity photoOnPhotoActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(photoOnPhotoActivity, "this$0");
                View view2 = photoOnPhotoActivity.blurLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    // blurLayout is hidden before selectPhoto runs, so it is already gone whatever
                    // selectPhoto does next.
                    photoOnPhotoActivity.selectPhoto();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("blurLayout");
                throw null;
            // Action 1 only flips visibility and captures nothing.
            case 1:
                Intrinsics.checkNotNullParameter(photoOnPhotoActivity, "this$0");
                View view3 = photoOnPhotoActivity.blurLayout;
                if (view3 != null) {
                    // A visible panel goes GONE, and any other state is made
                    // visible.
                    if (view3.getVisibility() == View.VISIBLE) {
                        View view4 = photoOnPhotoActivity.blurLayout;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("blurLayout");
                            throw null;
                        }
                    }
                    View view5 = photoOnPhotoActivity.blurLayout;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("blurLayout");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("blurLayout");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(photoOnPhotoActivity, "this$0");
                View view6 = photoOnPhotoActivity.blurLayout;
                if (view6 != null) {
                    // This hide sits outside the try, so it happens even when the save fails, and
                    // a null blurLayout is not caught by the handler below.
                    view6.setVisibility(View.GONE);
                    // Every exception in this block is reported in the background, including
                    // the NullPointerException from throw null when layoutForSaving is null.
                    try {
                        View view7 = photoOnPhotoActivity.layoutForSaving;
                        if (view7 != null) {
                            int width = view7.getWidth();
                            View view8 = photoOnPhotoActivity.layoutForSaving;
                            if (view8 != null) {
                                // Width and height are read from the laid-out view; a 0 in either
                                // makes createBitmap throw IllegalArgumentException, which is
                                // reported below.
                                Bitmap createBitmap = Bitmap.createBitmap(width, view8.getHeight(), Bitmap.Config.ARGB_8888);
                                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                                View view9 = photoOnPhotoActivity.layoutForSaving;
                                if (view9 != null) {
                                    view9.draw(new Canvas(createBitmap));
                                    // The name is fixed, so each save overwrites the previous
                                    // temp_photo1.jpg; the overlay thumbnails in BgOverlayAdapter
                                    // decode this same path.
                                    File file = new File(photoOnPhotoActivity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                        // JPEG stores no alpha channel, so any transparency in the
                                        // ARGB_8888 bitmap is not kept; 90 is the quality on a 0
                                        // to 100 scale.
                                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                                        fileOutputStream.flush();
                                    }
                                    // EffectActivity starts only after try-with-resources has
                                    // closed the stream, so the file is complete when it opens.
                                    photoOnPhotoActivity.startActivity(new Intent(photoOnPhotoActivity, EffectActivity.class));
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
                        // The trace is built before reporting so the coroutine gets plain text;
                        // the activity itself serves as the context for the report.
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        try {
                            GlobalScope scope = GlobalScope.INSTANCE;
                            // The report runs on Dispatchers.Default in GlobalScope, outliving
                            // this click; its tag marks this save path.
                            Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoOnPhotoActivity-nextBtn", photoOnPhotoActivity, stackTrace, null));
                            // The Deferred goes to a main-thread ReportAwaiter, the same pattern
                            // BgOverlayAdapter uses for bind failures.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
                            return;
                        } catch (Exception reportError) {
                            return;
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("blurLayout");
                throw null;
        }
    }

    public PhotoOnPhotoClickListener(PhotoOnPhotoActivity photoOnPhotoActivity, int action) {
        this.action = action;
        this.activity = photoOnPhotoActivity;
    }
}
