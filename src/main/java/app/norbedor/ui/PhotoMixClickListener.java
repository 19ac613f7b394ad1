/*
 * Handles the buttons of the photo mix screen, with the action code choosing the button. Codes 0
 * and 1 toggle the background or brightness panel and hide the other one. Code 2 calls selectPhoto
 * and hides both. Any other code hides both, draws savingLayout into an ARGB_8888 bitmap, writes
 * it as a quality-90 JPEG named temp_photo1.jpg in the cache directory and starts EffectActivity.
 * Failures in that last branch go to ErrorReportTask and ReportAwaiter through GlobalScope
 * coroutines, and failures in the other branches propagate.
 */
package app.norbedor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoMixActivity;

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

public final class PhotoMixClickListener implements View.OnClickListener {
    /**
     * 0 is the background panel, 1 the brightness panel, 2 photo picking, and any other value the
     * save-and-next step.
     */
    public final int action;
    public final PhotoMixActivity activity;

    public PhotoMixClickListener(PhotoMixActivity photoMixActivity, int action) {
        this.action = action;
        this.activity = photoMixActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        PhotoMixActivity photoMixActivity = this.activity;
        // Becomes 1 when the panel being toggled is currently VISIBLE. Only one case runs per
        // click, so the two toggle cases share it.
        int wasVisible = 0;
        switch (currentAction) {
            case 0:
                {
                    View bgLayout = photoMixActivity.bgLayout;
                    if (bgLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                    // Only VISIBLE counts as open. INVISIBLE or GONE becomes VISIBLE, and a
                    // visible panel becomes GONE.
                    if (bgLayout.getVisibility() == View.VISIBLE) {
                        wasVisible = 1;
                    }
                    View toggled = photoMixActivity.bgLayout;
                    if (wasVisible != 0) {
                        if (toggled != null) {
                            toggled.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                            throw null;
                        }
                    } else if (toggled != null) {
                        toggled.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                    // The brightness panel is closed whatever happened to the background panel, so
                    // after this tap at most one of the two is visible.
                    View brightLayout = photoMixActivity.brightLayout;
                    if (brightLayout != null) {
                        brightLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                }
            case 1:
                {
                    View brightLayout = photoMixActivity.brightLayout;
                    if (brightLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                    // For example, a brightness panel that is VISIBLE becomes GONE, and the
                    // background panel is forced to GONE as well.
                    if (brightLayout.getVisibility() == View.VISIBLE) {
                        wasVisible = 1;
                    }
                    View toggled = photoMixActivity.brightLayout;
                    if (wasVisible != 0) {
                        if (toggled != null) {
                            toggled.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                            throw null;
                        }
                    } else if (toggled != null) {
                        toggled.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                    View bgLayout = photoMixActivity.bgLayout;
                    if (bgLayout != null) {
                        bgLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                }
            case 2:
                {
                    // selectPhoto runs before the panels are hidden. An unset panel throws only
                    // after it has run.
                    photoMixActivity.selectPhoto();
                    View bgLayout = photoMixActivity.bgLayout;
                    if (bgLayout != null) {
                        bgLayout.setVisibility(View.GONE);
                        View brightLayout = photoMixActivity.brightLayout;
                        if (brightLayout != null) {
                            brightLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                }
            default:
                {
                    // Every failure in this branch is caught below, including an unset view, a
                    // zero-sized layout or a file error.
                    try {
                        View bgLayout = photoMixActivity.bgLayout;
                        if (bgLayout != null) {
                            bgLayout.setVisibility(View.GONE);
                            View brightLayout = photoMixActivity.brightLayout;
                            if (brightLayout != null) {
                                brightLayout.setVisibility(View.GONE);
                                View savingLayout = photoMixActivity.savingLayout;
                                if (savingLayout != null) {
                                    int width = savingLayout.getWidth();
                                    View savingLayoutForHeight = photoMixActivity.savingLayout;
                                    if (savingLayoutForHeight == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                        throw null;
                                    }
                                    // The bitmap takes savingLayout's current width and height. If
                                    // either is 0, createBitmap throws IllegalArgumentException,
                                    // which goes to the catch.
                                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, savingLayoutForHeight.getHeight(), Bitmap.Config.ARGB_8888);
                                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                                    View savingLayoutToDraw = photoMixActivity.savingLayout;
                                    if (savingLayoutToDraw != null) {
                                        savingLayoutToDraw.draw(new Canvas(bitmapCreateBitmap));
                                        // Uses the same cache file name as the frame screen, so
                                        // the last save from either screen replaces the file.
                                        File file = new File(photoMixActivity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                            bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                                            fileOutputStream.flush();
                                        }
                                        // The activity starts only after the stream has closed and
                                        // the JPEG is fully written.
                                        Intent intent = new Intent(photoMixActivity, EffectActivity.class);
                                        photoMixActivity.startActivity(intent);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    } catch (Exception e) {
                        // The tag PhotoMixActivity-nextBtn marks failures from this branch, passed
                        // with the activity and the trace text.
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        try {
                            GlobalScope scope = GlobalScope.INSTANCE;
                            Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoMixActivity-nextBtn", photoMixActivity, stackTrace, null));
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
                            return;
                        } catch (Exception reportError) {
                            return;
                        }
                    }
                }
        }
    }
}
