/*
 * Handles a tap on one item of an option list. The listener keeps the adapter that built it, the
 * item's position and an action code, and onClick uses the code to choose which adapter type to
 * cast to and what to change on screen. Codes 0, 1, 2 and 5 set a background on the mix, frame,
 * collage or suit screen from the adapter's images array. Code 3 redraws the effect photo through
 * a color matrix, 4 sets the effect overlay, 6 swaps dress and mask, and any other code applies a
 * frame shape to the cached photo. Each branch reaches its views through the activity held by the
 * adapter's helper, so those views must be set before a tap.
 */
package app.norbedor.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixritro.framedesign.MaskableFrameLayout;
import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity;
import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectOptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The owner passed in must be the adapter type that branch
     * casts to, or the cast throws ClassCastException.
     */
    public final int action;
    public final RecyclerView.Adapter<?> owner;
    /**
     * Index into the adapter's arrays or into the PhotoEffects lists. It is fixed at construction,
     * so this listener always acts on that one index.
     */
    public final int position;

    public EffectOptionClickListener(RecyclerView.Adapter<?> owner, int position, int action) {
        this.action = action;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 each have their own case, and every other value, such as 7 or -1, falls to
        // the shape branch at the end.
        switch (action) {
            case 0:
                BgOverlayAdapter mixAdapter = (BgOverlayAdapter) owner;
                // Throws when owner is null. Each throwUninitializedPropertyAccessException call
                // below always throws for a view the activity has not set, so the throw null after
                // it is never reached.
                Intrinsics.checkNotNullParameter(mixAdapter, "this$0");
                PhotoMixHelper photoMixHelper = (PhotoMixHelper) mixAdapter.navigator;
                // For example, position 2 reads images[2], a drawable resource id that becomes the
                // mix screen's background. A position outside the array throws
                // ArrayIndexOutOfBoundsException, which nothing here catches.
                int mixBgResId = mixAdapter.images[position];
                View mixBg = photoMixHelper.activity.bgView;
                if (mixBg != null) {
                    mixBg.setBackgroundResource(mixBgResId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bg");
                    throw null;
                }
            case 1:
                BgOverlayAdapter frameAdapter = (BgOverlayAdapter) owner;
                Intrinsics.checkNotNullParameter(frameAdapter, "this$0");
                PhotoFrameHelper photoFrameHelper = (PhotoFrameHelper) frameAdapter.navigator;
                int frameBgResId = frameAdapter.images[position];
                // The frame screen keeps its background in bgImage, not bgView, but the step is
                // otherwise the same as case 0.
                View frameBg = photoFrameHelper.activity.bgImage;
                if (frameBg != null) {
                    frameBg.setBackgroundResource(frameBgResId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bg");
                    throw null;
                }
            case 2:
                BgOverlayAdapter collageAdapter = (BgOverlayAdapter) owner;
                Intrinsics.checkNotNullParameter(collageAdapter, "this$0");
                // The collage branch does not set the resource directly. It decodes the resource
                // and shows a processed copy of it.
                PhotoCollageHelper collageHelper = (PhotoCollageHelper) collageAdapter.navigator;
                int collageBgResId = collageAdapter.images[position];
                PhotoCollageActivity photoCollageActivity = collageHelper.activity;
                View collageBgLayout = photoCollageActivity.bgLayout;
                if (collageBgLayout != null) {
                    // The panel is hidden before the later checks. If bg or the seek bar is unset,
                    // the panel stays hidden while the exception propagates.
                    collageBgLayout.setVisibility(View.GONE);
                    // The decoded bitmap is kept on the activity in bgBitmap. decodeResource
                    // returns null when the resource cannot be decoded, and the check below turns
                    // that into an exception.
                    photoCollageActivity.bgBitmap = BitmapFactory.decodeResource(photoCollageActivity.getResources(), collageBgResId);
                    View collageBg = photoCollageActivity.bgImage;
                    if (collageBg != null) {
                        Resources resources = photoCollageActivity.getResources();
                        Bitmap bitmap = photoCollageActivity.bgBitmap;
                        if (bitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bgBitmap");
                            throw null;
                        }
                        ProgressBar progressBar = photoCollageActivity.blurSeekBar;
                        if (progressBar != null) {
                            // The background is the result of PhotoEffects.blurBitmap for the
                            // decoded bitmap and the seek bar's progress at the moment of the tap.
                            // The progress is read only once, here.
                            collageBg.setBackground(new BitmapDrawable(resources, PhotoEffects.blurBitmap(photoCollageActivity, bitmap, progressBar.getProgress())));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bg");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            case 3:
                ItemAdapter filterAdapter = (ItemAdapter) owner;
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                EffectHelper effectHelper = (EffectHelper) filterAdapter.callback;
                // The filter is looked up by position in PhotoEffects.filters. This lookup is
                // outside both try blocks, so a bad position throws to the caller.
                ColorMatrix matrix = ((ColorMatrixHolder) PhotoEffects.filters.get(position)).matrix;
                EffectActivity effectActivity = effectHelper.activity;
                // Redraws the photo through the selected color matrix
                Bitmap filteredBitmap = null;
                // Unlike most branches, this try also swallows the errors for unset views. A
                // missing photo view or bitmap makes the tap do nothing.
                try {
                    View photoView = effectActivity.photoView;
                    if (photoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photo");
                        throw null;
                    }
                    Resources effectResources = effectActivity.getResources();
                    Bitmap photoBitmap = effectActivity.photoBitmap;
                    if (photoBitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                        throw null;
                    }
                    try {
                        // Creates a new bitmap with the same width, height and config as
                        // photoBitmap. This code never replaces photoBitmap, so every filter
                        // starts from the same source and a new choice replaces the last one
                        // instead of stacking on it.
                        filteredBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
                        Canvas canvas = new Canvas(filteredBitmap);
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                        canvas.drawBitmap(photoBitmap, 0.0f, 0.0f, paint);
                    } catch (Exception e) {
                        // The photo keeps its current look.
                        return;
                    }
                    // Runs only when drawing succeeded. The filtered copy becomes the view's
                    // background, and the source bitmap is left as it was.
                    photoView.setBackground(new BitmapDrawable(effectResources, filteredBitmap));
                } catch (Exception e) {
                }
                return;
            case 4:
                BgOverlayAdapter overlayAdapter = (BgOverlayAdapter) owner;
                Intrinsics.checkNotNullParameter(overlayAdapter, "this$0");
                EffectHelper overlayHelper = (EffectHelper) overlayAdapter.navigator;
                // The resource id is read before the try, so a bad position still throws to the
                // caller.
                int overlayResId = overlayAdapter.images[position];
                // getClass() throws NullPointerException when the navigator is null. It runs
                // before the try, so that case propagates, while an unset overlay below is caught
                // and ignored.
                overlayHelper.getClass();
                try {
                    View overlayView = overlayHelper.activity.overlay;
                    if (overlayView != null) {
                        overlayView.setBackgroundResource(overlayResId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("overlay");
                        throw null;
                    }
                } catch (Exception e) {
                    return;
                }
            case 5:
                BgOverlayAdapter suitBgAdapter = (BgOverlayAdapter) owner;
                Intrinsics.checkNotNullParameter(suitBgAdapter, "this$0");
                NorbeDorHelper norbeDorHelper = (NorbeDorHelper) suitBgAdapter.navigator;
                int suitBgResId = suitBgAdapter.images[position];
                // This works the same as case 0, but for the suit screen, reached through
                // NorbeDorHelper.
                View suitBg = norbeDorHelper.activity.bgView;
                if (suitBg != null) {
                    suitBg.setBackgroundResource(suitBgResId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bg");
                    throw null;
                }
            case 6:
                DressAdapter dressAdapter = (DressAdapter) owner;
                Intrinsics.checkNotNullParameter(dressAdapter, "this$0");
                int dressResId = dressAdapter.dressIds[position];
                // Dress and mask share the position, so maskIds needs an entry at every index that
                // dressIds has.
                int maskResId = dressAdapter.maskIds[position];
                NorbeDorActivity norbeDorActivity = dressAdapter.navigator.activity;
                View dressView = norbeDorActivity.dressView;
                if (dressView != null) {
                    // The dress is set before the mask check. If maskLayout is unset, the new
                    // dress stays and the exception still propagates.
                    dressView.setBackgroundResource(dressResId);
                    MaskableFrameLayout maskableFrameLayout = norbeDorActivity.maskLayout;
                    if (maskableFrameLayout != null) {
                        maskableFrameLayout.setMask(maskResId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mask");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("dress");
                throw null;
            default:
                ItemAdapter shapeAdapter = (ItemAdapter) owner;
                Intrinsics.checkNotNullParameter(shapeAdapter, "this$0");
                PhotoFrameActivity photoFrameActivity = ((PhotoFrameHelper) shapeAdapter.callback).activity;
                try {
                    // Stored in the shared PhotoEffects state before the file check, so the
                    // selection changes even when only the toast below is shown.
                    PhotoEffects.selectedIndex = position;
                    // Reads photo.png from the cache directory. When that file is absent, the
                    // branch only shows the toast.
                    String path = photoFrameActivity.getCacheDir().getAbsolutePath() + "/photo.png";
                    File file = new File(path);
                    if (file.exists()) {
                        // decodeFile returns null for a file it cannot decode. getWidth then
                        // throws, and the catch below handles it.
                        Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // The photo's width is stored in PhotoEffects.maxHeight and used as both
                        // sides. For example, a 720-pixel-wide photo gets both shape bitmaps
                        // scaled to 720×720 with filtering.
                        PhotoEffects.maxHeight = photo.getWidth();
                        Bitmap scaledMask = Bitmap.createScaledBitmap(((BitmapPair) PhotoEffects.shapes.get(PhotoEffects.selectedIndex)).first, PhotoEffects.maxHeight, PhotoEffects.maxHeight, true);
                        Intrinsics.checkNotNullExpressionValue(scaledMask, "createScaledBitmap(\n    \u2026                        )");
                        Bitmap scaledFrame = Bitmap.createScaledBitmap(((BitmapPair) PhotoEffects.shapes.get(PhotoEffects.selectedIndex)).second, PhotoEffects.maxHeight, PhotoEffects.maxHeight, true);
                        Intrinsics.checkNotNullExpressionValue(scaledFrame, "createScaledBitmap(\n    \u2026                        )");
                        // PhotoFrameActivity.multiplyLayers takes the photo with the scaled first
                        // and second bitmaps of the chosen pair, and its result replaces the image
                        // shown in photoImage.
                        Bitmap framedPhoto = PhotoFrameActivity.multiplyLayers(photo, scaledMask, scaledFrame);
                        ImageView imageView = photoFrameActivity.photoImage;
                        if (imageView != null) {
                            imageView.setImageBitmap(framedPhoto);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("photo");
                            throw null;
                        }
                    }
                    Toast.makeText(photoFrameActivity, "Please select photo first.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    // Every failure above ends here, including a missing photoImage or a bad shape
                    // index. The stack trace is turned into text for the task below.
                    String stackTrace = ExceptionsKt.stackTraceToString(e);
                    Intrinsics.checkNotNullParameter(photoFrameActivity, "context");
                    try {
                        GlobalScope scope = GlobalScope.INSTANCE;
                        // async starts ErrorReportTask in GlobalScope with a tag naming this
                        // action, the activity and the trace. launch then runs ReportAwaiter on
                        // the main dispatcher with that Deferred. The click returns without
                        // waiting for either.
                        Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoFrameActivity-shapeSelected()", photoFrameActivity, stackTrace, null));
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
                        return;
                    } catch (Exception reportError) {
                        return;
                    }
                }
        }
    }
}
