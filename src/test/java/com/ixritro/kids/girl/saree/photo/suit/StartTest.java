/*
 * Checks the app's entry points under Robolectric. It covers where WelcomeActivity goes with and
 * without notification extras, and that MainActivity asks for the notification permission and
 * opens one screen per menu button. Each test reads the intents a screen started from its shadow,
 * in the order they were started.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import android.Manifest;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // J1: the launcher shows its interstitial and ends on the main screen.
    @Test
    public void launcherEndsOnMainScreen() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Idle so that the posted step leading from the interstitial to the main screen has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    // J2: a notification link with both extras opens the link and finishes.
    @Test
    public void notificationLinkOpensStore() {
        Intent intent = new Intent().putExtra("appName", "Other App").putExtra("appUrl", "https://example.com/app?id=other.app");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // No idle is needed here: with these extras the link is started during setup.
        Intent view = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/app?id=other.app"), view.getData());
        assertTrue(welcome.isFinishing());

        // A short extra opens no link: the interstitial leads on to the main screen instead.
        Intent shortExtra = new Intent().putExtra("appName", "App").putExtra("appUrl", "https://example.com/app?id=other.app");
        WelcomeActivity stays = Robolectric.buildActivity(WelcomeActivity.class, shortExtra).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(stays).getNextStartedActivity().getComponent().getClassName());
        // Null shows that the main screen was the only start, so no link was opened.
        assertNull(shadowOf(stays).getNextStartedActivity());
    }

    // J3: each menu button opens its screen, the notification permission is asked with code 100,
    // and back closes the main screen.
    @Test
    public void menuOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission request is made during setup with request code 100.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        View[] buttons = {main.norbeDorBtn, main.photoMixBtn, main.photoFrameBtn, main.photoCollageBtn, main.photoOnPhotoBtn, main.photoAlbumBtn};
        Class<?>[] screens = {NorbeDorActivity.class, PhotoMixActivity.class, PhotoFrameActivity.class, PhotoCollageActivity.class, PhotoOnPhotoActivity.class, AlbumActivity.class};
        // Buttons and screens are paired by index, and each click must start exactly that screen.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Back must finish the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
