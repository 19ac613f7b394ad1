/*
 * Editor screen that decorates the flattened picture the earlier screens leave in the cache.
 * onCreate runs one long setup inside a try: it adds an adaptive banner, binds the views, hides
 * both option panels, decodes the cached photo, attaches two horizontal lists that share one
 * EffectHelper, wires five views to EffectClickListener by index and starts loading an
 * interstitial. An exception at any step skips everything after it and is reported in the
 * background, leaving later fields null. getPathFromUri is a separate lookup from a content Uri to
 * a file path.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixritro.stickerview.StickerView;

import app.norbedor.ui.ActivityCallback;
import app.norbedor.ui.BgOverlayAdapter;
import app.norbedor.ui.EffectClickListener;
import app.norbedor.ui.EffectHelper;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.ItemAdapter;
import app.norbedor.ui.ReportAwaiter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Editor screen: shows cacheDir/temp_photo1.jpg with colour filters, overlays and text stickers,
 * and saves layoutSaving as a JPEG. The view fields are null until onCreate assigns them.
 */
public final class EffectActivity extends ComponentActivity {
    /**
     * Null until a load succeeds. EffectNavigationCallback sets it back to null as soon as the ad
     * shows.
     */
    public InterstitialAd interstitialAd;
    public ImageView photoView;
    public Bitmap photoBitmap;
    public ImageView overlay;
    public StickerView stickerview;
    public LinearLayout effectLayout;
    public LinearLayout overlayLayout;
    public FrameLayout layoutSaving;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_effect);

            View viewFindViewById = findViewById(R.id.ad_view_container);
            // Throws if findViewById returned null, which sends setup into the catch below. The
            // same check guards each view lookup.
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.ad_view_container)");
            // The banner is created in code and placed in the container, and its unit id and size
            // are set before loadAd, which the Mobile Ads SDK requires.
            BaseAdView adView = new AdView(this);
            ((FrameLayout) viewFindViewById).addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // API 30 and up read the current window bounds, so the banner follows multi-window size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "this.windowManager.currentWindowMetrics");
                width = currentWindowMetrics.getBounds().width();
            }
            // The SDK takes the width in dp: 1080 px at density 2.75 gives (int) 392.7 = 392 dp,
            // and the SDK derives the banner height from that width.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / displayMetrics.density)));
            adView.loadAd(new AdRequest(new AdRequest.Builder()));

            View viewFindViewById2 = findViewById(R.id.photo);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.photo)");
            this.photoView = (ImageView) viewFindViewById2;
            View viewFindViewById3 = findViewById(R.id.overlay);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.overlay)");
            this.overlay = (ImageView) viewFindViewById3;
            View viewFindViewById4 = findViewById(R.id.sticker_view);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.sticker_view)");
            this.stickerview = (StickerView) viewFindViewById4;
            View viewFindViewById5 = findViewById(R.id.layout_saving);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(R.id.layout_saving)");
            this.layoutSaving = (FrameLayout) viewFindViewById5;
            View viewFindViewById6 = findViewById(R.id.effect_layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(R.id.effect_layout)");
            this.effectLayout = (LinearLayout) viewFindViewById6;
            // Both option panels start GONE, so they take no space until something makes them
            // visible.
            this.effectLayout.setVisibility(View.GONE);
            View viewFindViewById7 = findViewById(R.id.overlay_layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(R.id.overlay_layout)");
            this.overlayLayout = (LinearLayout) viewFindViewById7;
            this.overlayLayout.setVisibility(View.GONE);

            // Every editor writes temp_photo1.jpg before opening this screen. The filters always
            // draw from this unchanged bitmap.
            this.photoBitmap = BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
            // A missing or undecodable file makes decodeFile return null, and this check then
            // throws. The lists, buttons and interstitial below are then never set up.
            Intrinsics.checkNotNullExpressionValue(this.photoBitmap, "decodeFile(cacheDir/temp_photo1.jpg)");
            // As a background drawable, the bitmap is stretched to photoView's bounds.
            this.photoView.setBackground(new BitmapDrawable(getResources(), this.photoBitmap));

            // A single helper is shared by both adapters, so both reach this same activity.
            EffectHelper effectHelper = new EffectHelper(this);
            RecyclerView effectRecyclerView = findViewById(R.id.effectRecyclerView);
            // HORIZONTAL with reverseLayout false scrolls left to right from the first item.
            effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            effectRecyclerView.setAdapter(new ItemAdapter(this, effectHelper));
            RecyclerView overlayRecyclerView = findViewById(R.id.overlayRecyclerView);
            overlayRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            overlayRecyclerView.setAdapter(new BgOverlayAdapter(this, effectHelper));

            // A tap on the photo outside every sticker clears the selection and closes the panels.
            this.photoView.setOnClickListener(new EffectClickListener(this, 0));
            // Each button's listener carries the index its action is chosen by: 1 text, 2 effect,
            // 3 overlay, 4 save, following the view ids.
            findViewById(R.id.text_btn).setOnClickListener(new EffectClickListener(this, 1));
            findViewById(R.id.effect_btn).setOnClickListener(new EffectClickListener(this, 2));
            findViewById(R.id.overlay_btn).setOnClickListener(new EffectClickListener(this, 3));
            findViewById(R.id.save_btn).setOnClickListener(new EffectClickListener(this, 4));

            // The loaded ad is stored in interstitialAd by ActivityCallback and shown after a save.
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest(new AdRequest.Builder()), new ActivityCallback(this, 0));
        } catch (Exception e) {
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // The report runs on Dispatchers.Default under the onCreate tag, and the awaiter
                // below waits for it on Main.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("EffectActivity-onCreate()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The file path (_data column) of a MediaStore row.
     */
    public final String getPathFromUri(Uri uri) {
        // Asks the content resolver for just the _data column and reads the first row of the
        // result.
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        cursor.moveToFirst();
        // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks _data. With
        // no catch here, the exception reaches the caller.
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        cursor.close();
        return path;
    }
}
