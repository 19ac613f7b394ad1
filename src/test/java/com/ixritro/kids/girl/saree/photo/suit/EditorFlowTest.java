/*
 * Drives each photo editor under Robolectric, from the moment it asks for a gallery image, through
 * the crop screen, to its next button, and then tests the crop screen on its own. The helpers run
 * in a fixed sequence. pickAndCrop answers the pick request with a generated JPEG, checks the crop
 * request's height extra, runs a real CropActivity from that same intent and feeds its result back
 * to the editor. shown then checks the aspect of the bitmap on screen, and next checks the saved
 * composition and the effect screen it starts. Main-thread work runs only when idle() is called,
 * so each step that posts work is followed by it.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.norbedor.ui.PhotoEffects;

/** The editors J5–J9, each from its picker through the crop to next, and the crop screen J10. */
@RunWith(RobolectricTestRunner.class)
public class EditorFlowTest {

    /**
     * Runs every task queued on the main looper, so that work the screens post to the main thread
     * has finished before the next read or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A 200 x 300 red JPEG with a blue band on its left, at path, as a gallery would hand it out.
    private static Uri image(File path) throws Exception {
        // The 200 x 300 size is already 1 : 1.5. The 40-pixel blue band sits at the left edge, so
        // the centre stays red, and later tests read that red as proof that the crop kept the
        // middle of the picture.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(0, 0, 40, 300, blue);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG is lossy even at quality 95, which is why later colour checks use thresholds
            // such as red over 200 rather than exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // A file URI, which the editor receives as the data of the pick result.
        return Uri.fromFile(path);
    }

    // Answers the editor's open picker with an image; the editor must then start the crop with a
    // frame of 1 : height, whose OK result goes back to the editor.
    private static void pickAndCrop(Activity editor, float height) throws Exception {
        // Idle first, so that an editor which opens its picker from posted work, as J6 does right
        // after setup, has already made the request before it is read.
        idle();
        ShadowActivity shadow = shadowOf(editor);
        // Started requests are popped in order: the first must be the pick, and the one popped
        // after the result is delivered must be the crop.
        IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivering RESULT_OK with the image URI is what makes the editor start the crop. The
        // file goes into the editor's own files directory.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(new File(editor.getFilesDir(), "pick.jpg"))));
        IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The ratio travels as the float extra "height". A missing extra reads as 0 and fails
        // every real ratio, and the zero tolerance demands the exact value.
        assertEquals(height, crop.intent.getFloatExtra("height", 0), 0);
        // The crop screen is built from the very intent the editor started, so it sees the same
        // extras the editor chose.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        idle();
        cropActivity.findViewById(R.id.ok_btn).performClick();
        // Hands the crop screen's own result code and result intent back to the editor under the
        // crop request, as the system does when that screen finishes.
        shadow.receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
        idle();
    }

    // The bitmap an image view shows, checked to have the aspect 1 : height.
    private static Bitmap shown(ImageView view, float height) {
        // Assumes the view holds a BitmapDrawable; any other drawable ends the test with a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Height must equal width times the ratio within one pixel, to allow for rounding. For
        // example, a 720-wide bitmap at 1.5 must be 1079 to 1081 pixels high.
        assertEquals(bitmap.getWidth() * height, bitmap.getHeight(), 1);
        return bitmap;
    }

    // Row i of a list (the list shows its rows inside one scrolling strip).
    private static View row(RecyclerView list, int i) {
        // Three levels down: list, scroller, strip. Index i must already be laid out, or
        // getChildAt returns null and the click fails.
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private static int resId(Drawable drawable) {
        // Robolectric records the resource a drawable was created from, so tests compare
        // R.drawable ids instead of pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    // Next saves the composition to cacheDir/temp_photo1.jpg and opens the effect screen.
    private static void next(Activity editor, View nextBtn) {
        File saved = new File(editor.getCacheDir(), "temp_photo1.jpg");
        // Deleting first means the later decode proves that this click wrote the file, not an
        // earlier test.
        saved.delete();
        nextBtn.performClick();
        idle();
        // decodeFile returns null for a missing or unreadable file, so a non-null result means a
        // real image was written.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertEquals(EffectActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    // J5: the photo button picks, the square crop shows with its border, a dress row swaps dress and mask.
    @Test
    public void suitShowsPhotoInChosenDress() throws Exception {
        NorbeDorActivity suit = Robolectric.buildActivity(NorbeDorActivity.class).setup().get();
        // In J5 the picker needs this click, unlike J6, where it opens without one.
        suit.photoBtn.performClick();
        pickAndCrop(suit, 1f);
        Bitmap photo = shown(suit.photoView, 1f);
        // Equal widths show that the border is drawn at the size of the photo.
        assertEquals(photo.getWidth(), shown(suit.photoBorderView, 1f).getWidth());
        suit.dressBtn.performClick();
        // Row index 2 is the third row, which pairs with dress_03 and mask_03.
        row(suit.dressRecyclerView, 2).performClick();
        assertEquals(R.drawable.dress_03, resId(suit.dressView.getBackground()));
        assertEquals(R.drawable.mask_03, resId(suit.maskLayout.mask));
        next(suit, suit.nextBtn);
    }

    // J6: the picker opens at once, the 1 : 1.5 crop shows faded over the background, a row sets the background.
    @Test
    public void mixShowsPhotoOverChosenBackground() throws Exception {
        PhotoMixActivity mix = Robolectric.buildActivity(PhotoMixActivity.class).setup().get();
        pickAndCrop(mix, 1.5f);
        shown(mix.photoView, 1.5f);
        // The photo must be drawn at alpha 0.88, within 0.001.
        assertEquals(0.88f, mix.photoView.getAlpha(), 0.001f);
        mix.bgBtn.performClick();
        // Row index 3 pairs with bg_04.
        row(mix.bgRecyclerView, 3).performClick();
        assertEquals(R.drawable.bg_04, resId(mix.bgView.getBackground()));
        next(mix, mix.nextBtn);
    }

    // J7: the square crop is multiplied into the selected shape; another shape row reshapes it.
    @Test
    public void frameShapesPhoto() throws Exception {
        // selectedIndex is static and survives between tests, so it is reset to shape 0 before the
        // screen is built. That makes row 2 a real change.
        PhotoEffects.selectedIndex = 0;
        PhotoFrameActivity frame = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        pickAndCrop(frame, 1f);
        Bitmap first = shown(frame.photoImage, 1f);
        frame.findViewById(R.id.shape_btn).performClick();
        row(frame.shapeRecyclerView, 2).performClick();
        Bitmap second = shown(frame.photoImage, 1f);
        assertEquals(first.getWidth(), second.getWidth());
        // Same width but different pixels shows that the new shape redrew the photo rather than
        // rescaling it.
        assertFalse(first.sameAs(second));
        next(frame, frame.findViewById(R.id.next_btn));
    }

    // J8: the background shows blurred, the picker opens after its toast and asks for several
    // images; two picked images become two stickers.
    @Test
    public void collageAddsEachPickedPhoto() throws Exception {
        PhotoCollageActivity collage = Robolectric.buildActivity(PhotoCollageActivity.class).setup().get();
        idle();
        // Only the alpha at pixel (60, 90) is checked: the background bitmap must be fully opaque
        // there.
        assertEquals(255, Color.alpha(((BitmapDrawable) collage.bgImage.getBackground()).getBitmap().getPixel(60, 90)));
        // The expected text comes from the img_count_info resource, so the check follows any
        // change of wording.
        assertEquals(collage.getString(R.string.img_count_info), ShadowToast.getTextOfLatestToast());
        IntentForResult pick = shadowOf(collage).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // A multiple pick arrives as clip data with one item per image, here under an empty label,
        // rather than through getData.
        ClipData two = ClipData.newRawUri("", image(new File(collage.getFilesDir(), "one.jpg")));
        two.addItem(new ClipData.Item(image(new File(collage.getFilesDir(), "two.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(collage).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // One sticker per clip item, so two items give two stickers.
        assertEquals(2, collage.stickerView.stickers.size());
        next(collage, collage.findViewById(R.id.next_btn));
    }

    // J9: the 1 : 1.5 crop shows rounded over its blurred copy; the blur bar redraws the background.
    @Test
    public void photoOnPhotoBlursBackground() throws Exception {
        PhotoOnPhotoActivity onPhoto = Robolectric.buildActivity(PhotoOnPhotoActivity.class).setup().get();
        pickAndCrop(onPhoto, 1.5f);
        shown(onPhoto.photo, 1.5f);
        Bitmap blurred = ((BitmapDrawable) onPhoto.bgView.getBackground()).getBitmap();
        // The blurred background keeps the width of bgBitmap.
        assertEquals(onPhoto.bgBitmap.getWidth(), blurred.getWidth());
        int centre = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // A centre red above 200 shows that the blur kept the red middle of the image rather than
        // mixing in the blue band.
        assertTrue(Color.alpha(centre) == 255 && Color.red(centre) > 200);
        onPhoto.findViewById(R.id.blur_btn).performClick();
        assertEquals(View.VISIBLE, onPhoto.blurLayout.getVisibility());
        // setProgress notifies the bar's listener. A different background bitmap afterwards shows
        // it was redrawn at the new strength.
        onPhoto.blurSeekbar.setProgress(5);
        assertFalse(blurred.sameAs(((BitmapDrawable) onPhoto.bgView.getBackground()).getBitmap()));
        next(onPhoto, onPhoto.findViewById(R.id.next_btn));
    }

    // J10: OK writes the frame (screen wide, 1 : height) under final_photo_name and returns
    // RESULT_OK; cancel finishes with no result and writes nothing.
    @Test
    public void cropSavesFrameOrCancels() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The crop screen reads its source from cacheDir/temp.jpg, so writing that file is all
        // this test needs to do before opening it.
        image(new File(cache, "temp.jpg"));
        Intent intent = new Intent().putExtra("height", 1.5f).putExtra("final_photo_name", "cropped.png");
        // Removes output left by an earlier run, so the decode below sees only what this OK click
        // wrote.
        new File(cache, "cropped.png").delete();

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        idle();
        crop.findViewById(R.id.ok_btn).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(new File(cache, "cropped.png").getPath());
        // The saved frame is exactly as wide as the screen in pixels.
        assertEquals(crop.getResources().getDisplayMetrics().widthPixels, saved.getWidth());
        assertEquals(saved.getWidth() * 1.5f, saved.getHeight(), 1);
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // A red centre with little green shows that the middle of the picture, not the blue band,
        // was cropped.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 50);

        // Removed again after the OK run, so that the final exists() check proves cancel wrote
        // nothing.
        new File(cache, "cropped.png").delete();
        CropActivity cancelled = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        idle();
        cancelled.findViewById(R.id.cancel_btn).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // Cancel sets no result intent at all.
        assertNull(shadowOf(cancelled).getResultIntent());
        assertFalse(new File(cache, "cropped.png").exists());
    }
}
