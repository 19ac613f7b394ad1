/*
 * Lists the JPEG photos saved in the app's folder under Pictures and shows them in a grid under an
 * adaptive banner ad. onCreate builds the banner and then calls loadAlbumPhotos to refill the
 * static list PhotoEffects.pendingItems before the ItemAdapter is created and attached. onResume
 * rebuilds that list and notifies the adapter, so photos saved while another screen was open show
 * up on return.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import comparators.MixedComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.norbedor.ui.AlbumActivityHolder;
import app.norbedor.ui.ItemAdapter;
import app.norbedor.ui.PhotoEffects;

public final class AlbumActivity extends ComponentActivity {

    public FrameLayout adContainerView1;

    public ItemAdapter albumAdapter;
    public RecyclerView photoRecyclerView;

    public final AlbumActivityHolder adapterListener = new AlbumActivityHolder(AlbumActivity.this);

    /**
     * Assigns a fresh list first, so entries never pile up across calls. If an exception occurs
     * partway, the list keeps whatever was added so far and stays unsorted.
     */
    public final void loadAlbumPhotos() {
        try {

            PhotoEffects.pendingItems = new ArrayList<>();

            final String rootDir =  Environment.DIRECTORY_PICTURES;
            final String rootFolder = getResources().getString(R.string.app_name);
            // Spaces are removed from the app name to get the folder name. For example, "My App"
            // becomes "MyApp", giving Pictures/MyApp in external public storage.
            final String imageFolder = rootFolder.replace(" ", "");

            final File innerDirectory = Environment.getExternalStoragePublicDirectory((rootDir+"/"+imageFolder.trim()));

            if(innerDirectory.exists()){

                File[] files = innerDirectory.listFiles();

                // listFiles returns null when the path is not a readable directory. Both null and
                // an empty array leave the list empty.
                if (files != null && files.length != 0) {
                    for (File file : files) {
                        // Only paths ending in lowercase ".jpg" are taken. Files ending in ".JPG",
                        // ".jpeg" or ".png" are skipped, and subfolders are not searched.
                        if (file.getAbsolutePath().endsWith(".jpg")) {
                            PhotoEffects.pendingItems.add(file.getAbsolutePath());
                        }
                    }
                }
            }
            else {
                // A missing folder is created, and the list stays empty on this call.
                innerDirectory.mkdirs();
            }

            Collections.sort(PhotoEffects.pendingItems, new MixedComparator(1));
        }
        catch(Exception ignore) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_album);

            adContainerView1 = findViewById(R.id.ad_view_container1);

            AdView adView1 = new AdView(AlbumActivity.this);
            adContainerView1.addView(adView1);
            adView1.setAdUnitId(getResources().getString(R.string.admob_banner_id));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float widthPixels;

            // On API 30 and later the current window bounds are used, which follow multi-window
            // sizing. Older versions use the full display width.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
            }
            else {
                widthPixels = displayMetrics.widthPixels;
            }

            float density = displayMetrics.density;
            // Pixels are divided by density to get dp, the unit the adaptive size call takes. For
            // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AlbumActivity.this,adWidth);
            adView1.setAdSize(adSize1);

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);

            photoRecyclerView = findViewById(R.id.photoRecyclerView);

            // Photos are loaded before the adapter is built and attached.
            loadAlbumPhotos();

            albumAdapter = new ItemAdapter(AlbumActivity.this,adapterListener);

            photoRecyclerView.setLayoutManager(new GridLayoutManager());
            photoRecyclerView.setAdapter(albumAdapter);
        }
        catch(Exception ignore) {
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        try {
            loadAlbumPhotos();
            // onResume also runs right after onCreate, so the folder is scanned twice on first
            // launch. If onCreate threw before the adapter was set, albumAdapter is null and the
            // catch absorbs the resulting exception.
            albumAdapter.notifyDataSetChanged();
        }
        catch(Exception ignore) {
        }
    }
}
