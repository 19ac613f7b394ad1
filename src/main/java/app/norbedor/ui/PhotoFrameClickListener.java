/*
 * Handles the buttons of the photo frame screen, with the action code choosing the button. Codes
 * 0, 1 and 2 each toggle one of three option panels (shape, background, brightness) and hide the
 * other two, so after such a tap at most one of the three is visible. Code 3 calls selectPhoto and
 * then closes all three panels. Any other code closes the panels, draws savingLayout into a
 * bitmap, writes it as a JPEG in the cache directory and starts EffectActivity. Failures in that
 * last branch go to the same coroutine error path used by the shape branch of
 * EffectOptionClickListener, and failures in the other branches propagate to the caller.
 */
package app.norbedor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity;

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

public final class PhotoFrameClickListener implements View.OnClickListener {
    /**
     * 0 is the shape panel, 1 the background panel, 2 the brightness panel, 3 photo picking, and
     * any other value the save-and-next step.
     */
    public final int action;
    public final PhotoFrameActivity activity;

    public PhotoFrameClickListener(PhotoFrameActivity photoFrameActivity, int action) {
        this.action = action;
        this.activity = photoFrameActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set to 1 by cases 1 and 2 when their panel is VISIBLE. Case 0 uses its own boolean
        // instead. Only one case runs per click, so one variable is enough.
        int wasVisible = 0;
        int currentAction = this.action;
        PhotoFrameActivity photoFrameActivity = this.activity;
        switch (currentAction) {
            case 0:
                {
                    View shapeLayout = photoFrameActivity.shapeLayout;
                    // Each panel field is read and checked again before every use. An unset panel
                    // throws Kotlin's UninitializedPropertyAccessException, which is caught only
                    // in the default branch.
                    if (shapeLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                        throw null;
                    }
                    // Only VISIBLE counts as open. An INVISIBLE or GONE panel becomes VISIBLE,
                    // and a visible one becomes GONE.
                    boolean isVisible = shapeLayout.getVisibility() == View.VISIBLE;
                    View toggled = photoFrameActivity.shapeLayout;
                    if (isVisible) {
                        if (toggled != null) {
                            toggled.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                            throw null;
                        }
                    } else if (toggled != null) {
                        toggled.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                        throw null;
                    }
                    // The other two panels are hidden whatever the toggle did. If brightLayout is
                    // unset, the shape panel has already changed when the exception is thrown.
                    View brightLayout = photoFrameActivity.brightLayout;
                    if (brightLayout != null) {
                        brightLayout.setVisibility(View.GONE);
                        View bgLayout = photoFrameActivity.bgLayout;
                        if (bgLayout != null) {
                            bgLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                }
            case 1:
                {
                    View bgLayout = photoFrameActivity.bgLayout;
                    if (bgLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                    // For example, a background panel that is GONE or INVISIBLE becomes VISIBLE,
                    // while the brightness and shape panels are forced to GONE.
                    if (bgLayout.getVisibility() == View.VISIBLE) {
                        wasVisible = 1;
                    }
                    View toggled = photoFrameActivity.bgLayout;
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
                    // The brightness panel is closed before the shape panel. An unset shape panel
                    // therefore throws after the other two have changed.
                    View brightLayout = photoFrameActivity.brightLayout;
                    if (brightLayout != null) {
                        brightLayout.setVisibility(View.GONE);
                        View shapeLayout = photoFrameActivity.shapeLayout;
                        if (shapeLayout != null) {
                            shapeLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                }
            case 2:
                {
                    View brightLayout = photoFrameActivity.brightLayout;
                    if (brightLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                        throw null;
                    }
                    // The same toggle as case 1, applied to the brightness panel, with the
                    // background and shape panels closed afterwards.
                    if (brightLayout.getVisibility() == View.VISIBLE) {
                        wasVisible = 1;
                    }
                    View toggled = photoFrameActivity.brightLayout;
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
                    View bgLayout = photoFrameActivity.bgLayout;
                    if (bgLayout != null) {
                        bgLayout.setVisibility(View.GONE);
                        View shapeLayout = photoFrameActivity.shapeLayout;
                        if (shapeLayout != null) {
                            shapeLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                }
            case 3:
                {
                    // selectPhoto runs first and the panels are hidden afterwards. If a panel is
                    // unset, the exception comes after selectPhoto has already run.
                    photoFrameActivity.selectPhoto();
                    View bgLayout = photoFrameActivity.bgLayout;
                    if (bgLayout != null) {
                        bgLayout.setVisibility(View.GONE);
                        View brightLayout = photoFrameActivity.brightLayout;
                        if (brightLayout != null) {
                            brightLayout.setVisibility(View.GONE);
                            View shapeLayout = photoFrameActivity.shapeLayout;
                            if (shapeLayout != null) {
                                shapeLayout.setVisibility(View.GONE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                                throw null;
                            }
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
                    // Everything in this branch, including unset views and file errors, is caught
                    // below and passed to the error path.
                    try {
                        View bgLayout = photoFrameActivity.bgLayout;
                        if (bgLayout != null) {
                            // All three panels are closed first, so they stay closed even if the
                            // save below fails.
                            bgLayout.setVisibility(View.GONE);
                            View brightLayout = photoFrameActivity.brightLayout;
                            if (brightLayout != null) {
                                brightLayout.setVisibility(View.GONE);
                                View shapeLayout = photoFrameActivity.shapeLayout;
                                if (shapeLayout != null) {
                                    shapeLayout.setVisibility(View.GONE);
                                    View savingLayout = photoFrameActivity.savingLayout;
                                    if (savingLayout != null) {
                                        int width = savingLayout.getWidth();
                                        View savingLayoutForHeight = photoFrameActivity.savingLayout;
                                        if (savingLayoutForHeight == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                            throw null;
                                        }
                                        // The bitmap matches savingLayout's current size. For
                                        // example, 1080×1440 takes about 6.2 MB at 4 bytes per
                                        // pixel. A layout with width or height 0 makes
                                        // createBitmap throw IllegalArgumentException, which the
                                        // catch receives.
                                        Bitmap createBitmap = Bitmap.createBitmap(width, savingLayoutForHeight.getHeight(), Bitmap.Config.ARGB_8888);
                                        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                                        View savingLayoutToDraw = photoFrameActivity.savingLayout;
                                        if (savingLayoutToDraw != null) {
                                            // Draws the layout and its visible children into the
                                            // bitmap through a new Canvas.
                                            savingLayoutToDraw.draw(new Canvas(createBitmap));
                                            // temp_photo1.jpg in the cache directory is replaced
                                            // on each tap, because FileOutputStream truncates an
                                            // existing file. The mix screen writes the same file
                                            // name.
                                            File file = new File(photoFrameActivity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                                // JPEG at quality 90. Flush runs only when compress
                                                // returns; the stream is closed either way.
                                                createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                                                fileOutputStream.flush();
                                            }
                                            // EffectActivity starts only after the stream has
                                            // closed, so the file is complete by then. No extras
                                            // are put on the Intent.
                                            Intent intent = new Intent(photoFrameActivity, EffectActivity.class);
                                            photoFrameActivity.startActivity(intent);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("shapeLayout");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    } catch (Exception e) {
                        // The tag PhotoFrameActivity-nextBtn marks failures from this branch. The
                        // tasks are started as in the shape branch, and the click returns at once.
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        try {
                            GlobalScope scope = GlobalScope.INSTANCE;
                            Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoFrameActivity-nextBtn", photoFrameActivity, stackTrace, null));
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
