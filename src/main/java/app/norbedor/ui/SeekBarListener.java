/*
 * Restyles an image in one of five host activities whenever a seek bar moves, with the host picked
 * by the mode fixed at construction. Modes 0 and 3 blur a stored background bitmap again and set
 * it as a view background. The other modes put a brightness color matrix on a photo view. Each
 * update reads the progress from the host activity's own bar field, not from the progress
 * argument, so the host must set those fields before the bar moves. The touch start and stop
 * callbacks only check their argument for null.
 */
package app.norbedor.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoMixActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoOnPhotoActivity;
import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;

// mode selects the host: 0 collage blur, 1 frame brightness, 2 mix brightness,
// 3 photo-on-photo blur, anything else suit brightness.
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Fixed for the life of the instance, so one listener serves one host. The activity must be
     * the type this mode expects, or the cast in onProgressChanged throws ClassCastException.
     */
    public final int mode;
    public final ComponentActivity activity;

    public SeekBarListener(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every branch first rejects a null seekBar through Intrinsics.checkNotNullParameter, so a
     * null argument throws before any host field is read. Neither progress nor fromUser is used.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // The try also covers the cast and the uninitialized-field throws. In this mode a
                // wrong host type, a missing view, bitmap or bar, or a failure inside blurBitmap
                // all end quietly and leave the background unchanged.
                try {
                    View bg = ((PhotoCollageActivity)activity).bgImage;
                    if (bg == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bg");
                        // Never reached, because the call above always throws; it only closes the
                        // branch.
                        throw null;
                    }
                    Resources resources = ((PhotoCollageActivity)activity).getResources();
                    Bitmap bgBitmap = ((PhotoCollageActivity)activity).bgBitmap;
                    if (bgBitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgBitmap");
                        throw null;
                    }
                    ProgressBar blurSeekBar = ((PhotoCollageActivity)activity).blurSeekBar;
                    if (blurSeekBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                        throw null;
                    }
                    // Blurs the original bgBitmap each time, not the last blurred result, so the
                    // strength follows the bar's current value instead of building up across
                    // moves.
                    bg.setBackground(new BitmapDrawable(resources, PhotoEffects.blurBitmap((PhotoCollageActivity)activity, bgBitmap, blurSeekBar.getProgress())));
                } catch (Exception unused) {
                }
                return;
            // Unlike the blur modes, this branch has no try. A missing field or a wrong host type
            // throws out of the callback.
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                PhotoFrameActivity photoFrameActivity = (PhotoFrameActivity)activity;
                ProgressBar brightSeekBar = photoFrameActivity.brightSeekBar;
                if (brightSeekBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                    throw null;
                }
                // Held as a float so the division below is not integer division. Progress 50 gives
                // 50/100 + 0.75 = 1.25, and progress 25 gives exactly 1.0, which leaves the image
                // unchanged.
                float barProgress = brightSeekBar.getProgress();
                // Brightness scale runs from 0.75 upwards with the bar's progress
                float scale = (float) ((barProgress / 100) + 0.75);
                // A fresh identity matrix on every call makes the brightness depend only on the
                // current progress, never on earlier moves.
                ColorMatrix colorMatrix = new ColorMatrix();
                // Multiplies red, green and blue by scale and keeps alpha at 1. At scale 0.75 each
                // color channel drops to three quarters while transparency stays the same.
                colorMatrix.setScale(scale, scale, scale, 1.0f);
                ImageView imageView = photoFrameActivity.photoImage;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.clearColorFilter();
                ImageView imageView1 = photoFrameActivity.photoImage;
                if (imageView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                // The new filter replaces the one cleared above, so the photo shows only the
                // latest scale.
                imageView1.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return;
            }
            // Same brightness steps as mode 1, applied to the mix activity's photoView; a missing
            // field or wrong host type also throws here.
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                PhotoMixActivity photoMixActivity = (PhotoMixActivity)activity;
                ProgressBar brightSeekBar = photoMixActivity.brightSeekBar;
                if (brightSeekBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                    throw null;
                }
                float barProgress = brightSeekBar.getProgress();
                float scale = (float) ((barProgress / 100) + 0.75);
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setScale(scale, scale, scale, 1.0f);
                ImageView imageView = photoMixActivity.photoView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.clearColorFilter();
                ImageView imageView1 = photoMixActivity.photoView;
                if (imageView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView1.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return;
            }
            // Same blur path as mode 0, on the photo-on-photo host's bgView. Its catch also hides
            // a wrong host type or missing fields.
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                try {
                    View bg = ((PhotoOnPhotoActivity)activity).bgView;
                    if (bg == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bg");
                        throw null;
                    }
                    Resources resources = ((PhotoOnPhotoActivity)activity).getResources();
                    Bitmap bgBitmap = ((PhotoOnPhotoActivity)activity).bgBitmap;
                    if (bgBitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgBitmap");
                        throw null;
                    }
                    ProgressBar blurSeekbar = ((PhotoOnPhotoActivity)activity).blurSeekbar;
                    if (blurSeekbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                        throw null;
                    }
                    bg.setBackground(new BitmapDrawable(resources, PhotoEffects.blurBitmap((PhotoOnPhotoActivity)activity, bgBitmap, blurSeekbar.getProgress())));
                } catch (Exception unused) {
                }
                return;
            // Any mode other than 0 to 3, negatives included, lands here and casts the activity to
            // NorbeDorActivity.
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                NorbeDorActivity norbeDorActivity = (NorbeDorActivity)activity;
                ProgressBar brightSeekBar = norbeDorActivity.brightSeekBar;
                if (brightSeekBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                    throw null;
                }
                float barProgress = brightSeekBar.getProgress();
                float scale = (float) ((barProgress / 100) + 0.75);
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setScale(scale, scale, scale, 1.0f);
                ImageView imageView = norbeDorActivity.photoView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.clearColorFilter();
                ImageView imageView1 = norbeDorActivity.photoView;
                if (imageView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView1.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return;
            }
        }
    }

    /**
     * Touch start and stop only pass the seekBar to Intrinsics.checkNotNullParameter. All visible
     * effects happen in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Mirrors onStartTrackingTouch: a null seekBar throws, and otherwise nothing happens,
        // whatever the mode.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }
}
