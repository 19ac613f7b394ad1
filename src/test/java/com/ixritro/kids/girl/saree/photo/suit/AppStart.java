/*
 * Walks the app screen by screen, starting with WelcomeActivity. Each activity is built and set
 * up, given time for background work and drawn to a PNG. The activity it started then becomes the
 * next screen. The local server runs for the whole walk and is stopped in finally, even when a
 * step throws.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The start: runs the app in Robolectric, its host, from the launcher with the stand-in server,
 * follows each screen it opens and writes a screenshot of each to target/screens. Run it with the
 * README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("src/test/resources/stubserver"), 443, new File("target/stub/keystore.p12"), "changeit");
        try {
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            while (activity != null) {
                rest();
                screenshot(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                // The walk ends at a screen that starts nothing or starts an intent with no
                // component. The started intent is passed on so the next screen receives its
                // extras.
                activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    // Lets the main looper and the app's background work run until nothing more arrives.
    private static void rest() throws InterruptedException {
        // Twenty rounds of draining the main looper with 100 ms pauses give each screen about 2
        // seconds for background threads to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by class, so a screen visited twice overwrites its earlier screenshot.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + activity.getClass().getSimpleName() + ".png");
    }
}
