/*
 * Robolectric creates this application before every test, so what onCreate sets up holds for all
 * of them.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.app.Application;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import hoststandins.MediaStoreProvider;

/**
 * The host set-up that every run goes through (robolectric.properties names it as the
 * application): registers the MediaStore stand-in and makes the host's storage consistent, as on
 * a device, so that the public folders lie inside the external storage root.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes the external storage root the parent of the public folders, so their paths fall
        // inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Registers MediaStoreProvider under the "media" authority used by MediaStore URIs.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }
}
