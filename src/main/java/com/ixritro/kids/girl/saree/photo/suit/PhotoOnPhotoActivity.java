/*
 * Builds the photo-on-photo screen and opens the image picker straight away. Setup inflates the
 * layout, loads an adaptive banner sized to the screen width, binds the image views and blur
 * controls, and wires the three buttons and the seek bar to listeners that each get this activity
 * and an index. Picker results come back through the two launchers' handlers, each built with this
 * activity and its own index. Setup and the picker launch both catch every exception and pass its
 * stack trace to a background report, so a failure does not crash the screen.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.PhotoOnPhotoClickListener;
import app.norbedor.ui.PhotoOnPhotoResultHandler;
import app.norbedor.ui.ReportAwaiter;
import app.norbedor.ui.SeekBarListener;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

/**
 * Screen that shows the cropped photo, rounded, over a blurred copy of itself. The blur level
 * comes from blurSeekbar; the picker opens as soon as the screen is built.
 */
public final class PhotoOnPhotoActivity extends ComponentActivity {
    public FrameLayout adContainerView;
    public LinearLayout blurLayout;
    public FrameLayout layoutForSaving;
    public Bitmap bgBitmap;
    public SeekBar blurSeekbar;
    public ImageView bgView;
    public ImageView photo;
    /** 0 handles the gallery pick, 1 the crop result. */
    public final ActivityResultLauncher pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoOnPhotoResultHandler(this, 0));
    /**
     * Both launchers are registered in field initialisers, which run when the activity is
     * constructed. The Activity Result API needs registration before the activity reaches STARTED,
     * and registering later throws IllegalStateException.
     */
    public final ActivityResultLauncher secondPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoOnPhotoResultHandler(this, 1));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One try covers the whole setup, so the first exception skips every later step, including
        // opening the picker. A view id missing from the layout shows up here as a
        // NullPointerException at its first use.
        try {
            setContentView(R.layout.activity_photoonphoto);

            adContainerView = findViewById(R.id.ad_view_container);
            BaseAdView adView = new AdView(this);
            adContainerView.addView(adView);
            // The unit id must be set before loadAd below, which needs it.
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Adaptive banners take the width in dp, so pixels are divided by density. For
            // example, 1080 px at density 2.625 is 411.4, which the int cast truncates to 411 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            adView.loadAd(new AdRequest(new AdRequest.Builder()));

            layoutForSaving = findViewById(R.id.layoutforsaving);
            bgView = findViewById(R.id.bg);
            photo = findViewById(R.id.photo);
            blurLayout = findViewById(R.id.blur_Layout);
            // The blur controls start hidden.
            blurLayout.setVisibility(View.GONE);
            blurSeekbar = findViewById(R.id.blurseekbar);

            findViewById(R.id.photo_btn).setOnClickListener(new PhotoOnPhotoClickListener(this, 0));
            findViewById(R.id.blur_btn).setOnClickListener(new PhotoOnPhotoClickListener(this, 1));
            findViewById(R.id.next_btn).setOnClickListener(new PhotoOnPhotoClickListener(this, 2));

            // With the default minimum of 0, progress runs from 0 to 25.
            blurSeekbar.setMax(25);
            blurSeekbar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

            // Runs last, after every field above is assigned, so the picker opens over a fully
            // bound screen; if an earlier step throws, it is never reached.
            selectPhoto();
        } catch (Exception e) {
            // The full stack trace becomes a string so it can be handed to the report task.
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // The report task runs on the default dispatcher, because GlobalScope with an
                // empty context adds none. ReportAwaiter gets its Deferred and is launched on the
                // main dispatcher. Neither job is tied to this activity's lifecycle.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoOnPhotoActivity-onCreate()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens the system picker for a single image. The result goes to pickPhotoLauncher's handler,
     * and a launch failure is only reported.
     */
    public final void selectPhoto() {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            // Grants read and write permission on the returned URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Because the launch goes through the registered launcher, the chosen item arrives in
            // the handler built with index 0, not in onActivityResult.
            this.pickPhotoLauncher.launch(intent);
        } catch (Exception e) {
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // Same report path as onCreate, tagged with this method's name so the two reports
                // can be told apart.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoOnPhotoActivity-selectPhoto()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }
}
