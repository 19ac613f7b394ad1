/*
 * Robolectric test of the album screen. It saves image files into the pictures folder the screen
 * reads and forces a reload with pause and resume. It then checks the listed paths, the grid
 * layout and the intent that a tap starts.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.norbedor.ui.PhotoEffects;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes a small real JPEG so each file is a valid image; the pixel content does not matter.
     */
    private static void jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 45, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    // J13: a missing folder is created; the .jpg files are listed newest name first, two a row; a
    // tap opens the photo; a photo saved meanwhile shows on resume.
    @Test
    public void albumListsSavedPhotos() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoSuit");
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        assertTrue(folder.isDirectory());

        // 4000.JPG and 5000.png are missing from the expected list, so only lowercase .jpg names
        // count. The rest are expected in descending name order: 3000, 2000, 1000.
        for (String name : new String[] {"1000.jpg", "3000.jpg", "2000.jpg", "4000.JPG", "5000.png"}) {
            jpeg(new File(folder, name));
        }
        controller.pause().resume();
        assertEquals(Arrays.asList(folder + "/3000.jpg", folder + "/2000.jpg", folder + "/1000.jpg"), PhotoEffects.pendingItems);

        // Three photos at two per row make two rows, and the second cell of the first row is
        // 2000.jpg, which the tap must open.
        ViewGroup grid = (ViewGroup) ((ViewGroup) controller.get().photoRecyclerView.getChildAt(0)).getChildAt(0);
        assertEquals(2, grid.getChildCount());
        assertEquals(2, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(folder + "/2000.jpg", open.getStringExtra("path"));
    }
}
