/*
 * Tests the effect editor and the saved-photo viewer. editor() recreates what the earlier screens
 * leave behind: a 100 x 150 JPEG at cacheDir/temp_photo1.jpg and filters loaded into the static
 * PhotoEffects. That lets EffectActivity be tested on its own. The viewer tests write their own
 * photo under Pictures/PhotoSuit and start PhotoActivity with its path extra. Each test checks one
 * button through Robolectric's records of started intents, toasts, result codes and the wallpaper.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.norbedor.ui.PhotoEffects;
import stickers.TextSticker;

/** J11 the editor and J12 the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static void jpeg(File file) throws Exception {
        // The photo is one uniform colour, so any pixel is a fair sample. Its channels differ, so
        // a grayscale filter visibly makes them equal.
        Bitmap bitmap = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 50, 50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    // The editor as every other editor opens it: temp_photo1.jpg written, the filters loaded.
    private static EffectActivity editor() throws Exception {
        jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_photo1.jpg"));
        // The context comes from a WelcomeActivity that is only built, never created, so none of
        // that screen's own start-up runs.
        PhotoEffects.loadFilters(Robolectric.buildActivity(WelcomeActivity.class).get());
        EffectActivity editor = Robolectric.buildActivity(EffectActivity.class).setup().get();
        // Idle so that work the editor posts while starting, such as filling its lists, has run
        // before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    // The rows the list shows (the list's scroller holds one strip of rows).
    private static ViewGroup rows(EffectActivity editor, int listId) {
        // Three levels down: list, scroller, strip. A row that is not laid out is not counted.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(listId)).getChildAt(0)).getChildAt(0);
    }

    private static int photoPixel(EffectActivity editor) {
        // Reads one fixed point of the bitmap behind the photo view. The filter test compares it
        // with the same point of photoBitmap.
        return ((BitmapDrawable) editor.photoView.getBackground()).getBitmap().getPixel(50, 75);
    }

    // J11: 17 filters are listed; a filter redraws the photo through its matrix (grayscale makes
    // the channels equal), and the next one draws from the unchanged photo, not over the last.
    @Test
    public void filterRedrawsPhoto() throws Exception {
        EffectActivity editor = editor();
        ViewGroup filters = rows(editor, R.id.effectRecyclerView);
        // All 17 rows must be laid out as children of the strip.
        assertEquals(17, filters.getChildCount());
        filters.getChildAt(1).performClick();
        int gray = photoPixel(editor);
        // Equal channels alone would also hold for black, so this check rules out a photo drawn
        // black.
        assertTrue(Color.red(gray) > 60);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.red(gray), Color.blue(gray));
        filters.getChildAt(0).performClick();
        // Row 0 must give back photoBitmap's pixel exactly. That shows each filter starts from the
        // unfiltered photoBitmap and not from the gray result.
        assertEquals(editor.photoBitmap.getPixel(50, 75), photoPixel(editor));
    }

    // J11: an overlay row sets the overlay to that picture.
    @Test
    public void overlaySetsOverlay() throws Exception {
        EffectActivity editor = editor();
        rows(editor, R.id.overlayRecyclerView).getChildAt(1).performClick();
        // Row index 1 pairs with overlay_01.
        assertEquals(R.drawable.overlay_01, shadowOf(editor.overlay.getBackground()).getCreatedFromResId());
    }

    private static void typeText(EffectActivity editor, String text) {
        editor.findViewById(R.id.text_btn).performClick();
        // Idle so that the dialog is shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.submit).performClick();
        // Submit must close the dialog even for blank text, which the first call in
        // textDialogAddsSticker relies on.
        assertFalse(dialog.isShowing());
    }

    // J11: the text dialog adds a sticker with the typed text; blank text adds none.
    @Test
    public void textDialogAddsSticker() throws Exception {
        EffectActivity editor = editor();
        // Three spaces close the dialog but must add no sticker.
        typeText(editor, "   ");
        assertEquals(0, editor.stickerview.stickers.size());
        typeText(editor, " Hello ");
        assertEquals(1, editor.stickerview.stickers.size());
        // The typed text is trimmed before it is stored: " Hello " becomes "Hello".
        assertEquals("Hello", ((TextSticker) editor.stickerview.stickers.get(0)).text);
    }

    // J11: save writes a JPEG of the editing area under Pictures/PhotoSuit, then the interstitial
    // is shown (and cleared) and its dismissal opens the viewer with the file's path.
    @Test
    public void saveWritesJpegAndOpensViewer() throws Exception {
        EffectActivity editor = editor();
        // An interstitial must already be held before save, because the viewer opens only when it
        // is dismissed.
        assertNotNull(editor.interstitialAd);
        editor.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null after save shows the ad was used once and then dropped.
        assertNull(editor.interstitialAd);
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("path"));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoSuit"), saved.getParentFile());
        // The file name is digits only, followed by .jpg.
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has the exact pixel size of layoutSaving.
        assertEquals(editor.layoutSaving.getWidth(), image.getWidth());
        assertEquals(editor.layoutSaving.getHeight(), image.getHeight());
    }

    private static File savedPhoto() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoSuit");
        // mkdirs, because the folder does not exist in a fresh sandbox.
        folder.mkdirs();
        // The fixed name 1000.jpg is what the content URI in shareSendsContentUri expects.
        File file = new File(folder, "1000.jpg");
        jpeg(file);
        return file;
    }

    private static PhotoActivity viewer(File file) {
        return Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
    }

    // J12: delete removes the file and finishes with RESULT_OK carrying the path.
    @Test
    public void deleteRemovesPhoto() throws Exception {
        File file = savedPhoto();
        PhotoActivity viewer = viewer(file);
        viewer.deleteButton.performClick();
        assertFalse(file.exists());
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // The result intent carries the deleted file's path under "path".
        assertEquals(file.getPath(), shadowOf(viewer).getResultIntent().getStringExtra("path"));
    }

    // J12: WhatsApp share without WhatsApp installed only says so.
    @Test
    public void whatsappMissingShowsToast() throws Exception {
        PhotoActivity viewer = viewer(savedPhoto());
        viewer.whatsappButton.performClick();
        // With no such app installed, whatsappButton only shows this toast and starts nothing.
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    // J12: share starts the chooser around an image send whose stream is the photo's content URI.
    @Test
    public void shareSendsContentUri() throws Exception {
        PhotoActivity viewer = viewer(savedPhoto());
        viewer.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        // The expected URI joins the file-provider authority with
        // external_files/Pictures/PhotoSuit/1000.jpg. This holds only while HostApplication keeps
        // the public folders inside external storage.
        assertEquals(Uri.parse("content://" + viewer.getString(R.string.file_provider_authorities) + "/external_files/Pictures/PhotoSuit/1000.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // J12: set as wallpaper sets the photo as the home screen wallpaper.
    @Test
    public void setAsWallpaper() throws Exception {
        File file = savedPhoto();
        PhotoActivity viewer = viewer(file);
        viewer.setAsButton.performClick();
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());
        // Robolectric's wallpaper shadow keeps the bitmap set for FLAG_SYSTEM, which must match
        // the decoded file pixel for pixel.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(BitmapFactory.decodeFile(file.getPath()).sameAs(wallpaper));
    }
}
