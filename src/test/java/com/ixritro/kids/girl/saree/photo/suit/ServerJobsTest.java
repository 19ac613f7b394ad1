/*
 * Runs the jobs that reach servers against a StubServer on port 443. The server serves files from
 * a temporary directory and records every POST. It is created once, in the first @Before, and kept
 * in static fields. Its recorded posts are cleared before each test, and it is stopped after the
 * last one. Tests write apps.json into the served data, start screens, and use await to wait for
 * both background threads and main-looper callbacks. The static PhotoEffects items and prefs link
 * what the launcher does to the later assertions.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.norbedor.ui.AppInfo;
import app.norbedor.ui.PhotoEffects;
import server.StubServer;

/** The jobs that talk to the servers, against the stand-in server: J4 catalog, J14 reports, J15 views. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private static File data;
    private static StubServer server;

    // Started inside the first test, once Robolectric has set up the sandbox's TLS provider.
    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server; later tests reuse it.
        if (server == null) {
            data = Files.createTempDirectory("stubserver").toFile();
            File icons = new File(data, "data/icons");
            icons.mkdirs();
            // The path is relative, so the tests must run from the project root, where
            // src/test/resources resolves.
            for (File icon : new File("src/test/resources/stubserver/data/icons").listFiles()) {
                Files.copy(icon.toPath(), new File(icons, icon.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Port 443 lets the app's https URLs reach the server without naming a port. The
            // keystore is read from target/stub.
            server = StubServer.start(data, 443, new File("target/stub/keystore.p12"), "changeit");
        }
        // Clearing the recorded posts means each test sees only its own.
        server.clearPosts();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void catalog(String json) throws Exception {
        // Each test overwrites the served apps.json before starting a screen.
        Files.write(new File(data, "data/apps.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String app(int n) {
        // n % 5 + 1 cycles through five icons: app 5 gets app1.png and app 6 gets app2.png.
        return "{\"AppName\":\"App " + n + "\",\"AppUrl\":\"https://play.google.com/store/apps/details?id=com.example.app" + n
                + "\",\"IconUrl\":\"https://catalog.example/data/icons/app" + (n % 5 + 1) + ".png\"}";
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of idle plus a 50 ms sleep, about five seconds. Background threads need
        // real time, and their main-thread callbacks need idle.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // One last idle and then a hard assert, so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object item : PhotoEffects.items) {
            // Every item must be an AppInfo, or the cast fails.
            names.add(((AppInfo) item).name);
        }
        return names;
    }

    // J4: the launcher loads the served catalog, the main screen lists it with names and loaded
    // icons, and a tap opens the app's store page.
    @Test
    public void mainScreenListsServedApps() throws Exception {
        catalog("{\"Apps\":[" + app(1) + "," + app(2) + "," + app(3) + "," + app(4) + "," + app(5) + "," + app(6) + "]}");
        // Starting from an empty list means the count of 6 can come only from this launch.
        PhotoEffects.items = new ArrayList<>();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> PhotoEffects.items.size() == 6);
        List<String> names = names();
        // The first two entries keep their catalog order; the other four are compared as a set,
        // because their order may vary.
        assertEquals(Arrays.asList("App 1", "App 2"), names.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList("App 3", "App 4", "App 5", "App 6")), new HashSet<>(names.subList(2, 6)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.appsRecyclerView.getChildAt(0)).getChildAt(0);
        assertEquals(6, rows.getChildCount());
        for (int i = 0; i < 6; i++) {
            ImageView icon = rows.getChildAt(i).findViewById(R.id.app_icon);
            assertEquals(names.get(i), ((TextView) rows.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
            // Waits row by row until the icon is a BitmapDrawable, which means the served icon has
            // been loaded.
            await(() -> icon.getDrawable() instanceof BitmapDrawable);
        }
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent targets a fixed store package and carries the first app's URL.
        assertEquals("com.android.vending", open.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app1", open.getDataString());
    }

    // J4: an entry missing a key ends the list there; fewer than four entries keep their order.
    @Test
    public void entryMissingKeyStopsList() throws Exception {
        // The third entry has no IconUrl.
        catalog("{\"Apps\":[" + app(1) + "," + app(2) + ",{\"AppName\":\"Broken\",\"AppUrl\":\"https://example.com\"}," + app(4) + "]}");
        // A stale entry is seeded so the result shows the list was replaced, not appended to.
        PhotoEffects.items = new ArrayList<>(Arrays.asList(new AppInfo("Old", "", "")));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The report tagged LoadData-load() marks the failed load as finished, so names() then
        // reads the final list.
        await(() -> server.posts().stream().anyMatch(post -> "LoadData-load()".equals(post.form.get("ClassName"))));
        assertEquals(Arrays.asList("App 1", "App 2"), names());
    }

    // J14: a failure in a screen posts one form-encoded report; the same tag again in a row posts
    // nothing more, and the screen keeps running.
    @Test
    public void failurePostsOneReportPerTagInARow() throws Exception {
        PhotoFrameActivity frame = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        // Three bytes are not a decodable image, which is what makes the shape click fail.
        Files.write(new File(frame.getCacheDir(), "photo.png").toPath(), new byte[] {1, 2, 3});
        View shape = ((ViewGroup) ((ViewGroup) frame.shapeRecyclerView.getChildAt(0)).getChildAt(0)).getChildAt(0);
        shape.performClick();
        // Exactly one report for the first failure.
        await(() -> server.posts().size() == 1);
        StubServer.Post post = server.posts().get(0);
        assertEquals("app-reports.example", post.host);
        assertEquals("/error.php", post.path);
        assertEquals("PhotoFrameActivity-shapeSelected()", post.form.get("ClassName"));
        assertTrue(post.form.get("AppName").startsWith(frame.getString(R.string.app_name)));
        assertTrue(post.form.get("Error").contains("NullPointerException"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), post.form.get("APILevel"));

        shape.performClick();
        // Gives a second report time to arrive, so that the count of 1 below means none was sent.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.posts().size());
        assertFalse(frame.isFinishing());
    }

    // J15: a launch in a new minute counts a view and posts it with the app name and version; a second launch in that minute does not.
    @Test
    public void newMinuteCountsAView() throws Exception {
        // Waits while the clock is past second 50, so both launches fall in the same minute.
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            Thread.sleep(1000);
        }
        Context context = RuntimeEnvironment.getApplication();
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // MINUTE is stored as the next minute, wrapping 59 to 0, so this launch sees a new minute.
        // A stored view count of 4 must then be posted as 5.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("MINUTE", (minute + 1) % 60).putInt("view", 4).commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> server.posts().stream().anyMatch(post -> post.path.equals("/stats/view.php")));
        StubServer.Post post = server.posts().stream().filter(p -> p.path.equals("/stats/view.php")).findFirst().get();
        assertEquals("analytics.example", post.host);
        assertEquals("5", post.form.get("View"));
        assertEquals(context.getPackageName(), post.form.get("PackageName"));
        assertEquals("Photo Suit (1.0)", post.form.get("AppName"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), post.form.get("APILevel"));
        // After posting, MINUTE is set to the current minute.
        assertEquals(minute, PhotoEffects.prefs.getInt("MINUTE", -1));

        server.clearPosts();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waits a second and idles, so that a view post, if any were made, would have arrived.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.posts().stream().noneMatch(p -> p.path.equals("/stats/view.php")));
        assertEquals(5, PhotoEffects.prefs.getInt("view", 0));
    }
}
