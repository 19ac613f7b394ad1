/*
 * Shows a saved image, named by the "path" intent extra, as a rounded, white-bordered picture
 * under an adaptive banner ad, with seven action buttons and an interstitial ad on back. onCreate
 * sizes every view from the shared PhotoEffects.maxWidth, decodes and rounds the image through
 * createRoundedBitmap, and gives each button a PhotoActionClickListener that carries this activity
 * and a distinct index. getShareUri reads the same extra again and turns it into a content URI
 * through the app's FileProvider configuration. The interstitialAd field links the load callback
 * started in onCreate to onBackPressed and showInterstitialAd, which treat null as no ad being
 * ready.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.norbedor.ui.PasteHintTask;
import app.norbedor.ui.PhotoActionClickListener;
import app.norbedor.ui.NavigationCallback;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.ActivityCallback;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.ReportAwaiter;

import kotlin.jvm.internal.Intrinsics;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PhotoActivity extends ComponentActivity {
    public FrameLayout adContainerView;
    public ImageView backButton;
    /**
     * Starts true in the constructor and is cleared at each back press, before any interstitial is
     * shown.
     */
    public boolean canShowAd;
    public ImageView deleteButton;
    public ImageView facebookButton;
    public ImageView homeButton;
    /**
     * Null means no ad is ready, and every reader checks for that; no line in this class assigns
     * it, while the load callback created in onCreate is given this activity.
     */
    public InterstitialAd interstitialAd;
    public int pasteHintCount;
    public ImageView photoView;
    public ImageView setAsButton;
    public ImageView shareButton;
    public ImageView whatsappButton;

    /**
     * Both fields get their starting values here, before onCreate runs.
     */
    public PhotoActivity() {
        this.pasteHintCount = 1;
        this.canShowAd = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception in setup is reported in the background, and the screen stays partly
        // built, with the remaining views unsized and without listeners.
        try {
            setContentView(R.layout.activity_photo);
            View findViewById = findViewById(R.id.ad_view_container);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ad_view_container)");
            this.adContainerView = (FrameLayout) findViewById;
            // The banner is attached first, then gets its unit id and adaptive size, and only then
            // loadAd is called, since a banner needs both set before it can load.
            BaseAdView adView = new AdView(this);
            FrameLayout frameLayout = this.adContainerView;
            // The field was assigned just above from a value checked as non-null, so this throwing
            // branch does not run here; the same holds for each later check of this kind.
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout.addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The adaptive size takes the window width in dp: on Android R and later from the
            // current window bounds, before that from the display metrics. For example, 1080 px at
            // density 2.75 gives (int) 392.7 = 392 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels) / displayMetrics.density))));
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(builder));
            View findViewById2 = findViewById(R.id.homeBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.homeBtn)");
            this.homeButton = (ImageView) findViewById2;
            View findViewById3 = findViewById(R.id.backBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.backBtn)");
            this.backButton = (ImageView) findViewById3;
            // Home and back become squares a tenth of PhotoEffects.maxWidth; with maxWidth 1080
            // that is 108 px per side.
            int maxWidth = PhotoEffects.maxWidth / 10;
            ImageView imageView = this.homeButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeBtn");
                throw null;
            }
            imageView.getLayoutParams().width = maxWidth;
            ImageView imageView2 = this.homeButton;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeBtn");
                throw null;
            }
            imageView2.getLayoutParams().height = maxWidth;
            ImageView imageView3 = this.backButton;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backBtn");
                throw null;
            }
            imageView3.getLayoutParams().width = maxWidth;
            ImageView imageView4 = this.backButton;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backBtn");
                throw null;
            }
            imageView4.getLayoutParams().height = maxWidth;
            View findViewById4 = findViewById(R.id.photo);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.photo)");
            this.photoView = (ImageView) findViewById4;
            View findViewById5 = findViewById(R.id.setasBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.setasBtn)");
            this.setAsButton = (ImageView) findViewById5;
            View findViewById6 = findViewById(R.id.deleteBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.deleteBtn)");
            this.deleteButton = (ImageView) findViewById6;
            View findViewById7 = findViewById(R.id.whatsappBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.whatsappBtn)");
            this.whatsappButton = (ImageView) findViewById7;
            View findViewById8 = findViewById(R.id.fbBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.fbBtn)");
            this.facebookButton = (ImageView) findViewById8;
            View findViewById9 = findViewById(R.id.shareBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.shareBtn)");
            this.shareButton = (ImageView) findViewById9;
            ImageView imageView5 = this.photoView;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            // decodeFile returns null when the extra is missing or the file cannot be decoded; the
            // check below then throws, control jumps to the catch, and the photo and action
            // buttons keep their layout sizes and get no listeners.
            Bitmap decodeFile = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
            Intrinsics.checkNotNullExpressionValue(decodeFile, "decodeFile(intent.getStringExtra(\"path\"))");
            imageView5.setImageBitmap(createRoundedBitmap(decodeFile));
            // The photo box is maxWidth / 1.15 wide and 1.5 times that high, so maxWidth 1080
            // gives (int) 939.13 = 939 px by (int) 1408.5 = 1408 px.
            int maxWidth2 = (int) (PhotoEffects.maxWidth / 1.15d);
            ImageView imageView6 = this.photoView;
            if (imageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            imageView6.getLayoutParams().width = maxWidth2;
            ImageView imageView7 = this.photoView;
            if (imageView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            imageView7.getLayoutParams().height = (int) (maxWidth2 * 1.5d);
            // Share, set-as, delete and the two messenger buttons all use a twelfth of maxWidth,
            // 90 px for maxWidth 1080.
            int maxWidth3 = PhotoEffects.maxWidth / 12;
            ImageView imageView8 = this.whatsappButton;
            if (imageView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("whatsappBtn");
                throw null;
            }
            imageView8.getLayoutParams().width = maxWidth3;
            ImageView imageView9 = this.whatsappButton;
            if (imageView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("whatsappBtn");
                throw null;
            }
            imageView9.getLayoutParams().height = maxWidth3;
            ImageView imageView10 = this.facebookButton;
            if (imageView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fbBtn");
                throw null;
            }
            imageView10.getLayoutParams().width = maxWidth3;
            ImageView imageView11 = this.facebookButton;
            if (imageView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fbBtn");
                throw null;
            }
            imageView11.getLayoutParams().height = maxWidth3;
            ImageView imageView12 = this.shareButton;
            if (imageView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareBtn");
                throw null;
            }
            imageView12.getLayoutParams().width = maxWidth3;
            ImageView imageView13 = this.shareButton;
            if (imageView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareBtn");
                throw null;
            }
            imageView13.getLayoutParams().height = maxWidth3;
            ImageView imageView14 = this.setAsButton;
            if (imageView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("setasBtn");
                throw null;
            }
            imageView14.getLayoutParams().width = maxWidth3;
            ImageView imageView15 = this.setAsButton;
            if (imageView15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("setasBtn");
                throw null;
            }
            imageView15.getLayoutParams().height = maxWidth3;
            ImageView imageView16 = this.deleteButton;
            if (imageView16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteBtn");
                throw null;
            }
            imageView16.getLayoutParams().width = maxWidth3;
            ImageView imageView17 = this.deleteButton;
            if (imageView17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteBtn");
                throw null;
            }
            imageView17.getLayoutParams().height = maxWidth3;
            ImageView imageView18 = this.homeButton;
            if (imageView18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeBtn");
                throw null;
            }
            // Indices 0 to 6 go to home, back, whatsapp, fb, share, set-as and delete, in that
            // order; the listener is what tells the buttons apart.
            imageView18.setOnClickListener(new PhotoActionClickListener(this, 0));
            ImageView imageView19 = this.backButton;
            if (imageView19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backBtn");
                throw null;
            }
            imageView19.setOnClickListener(new PhotoActionClickListener(this, 1));
            ImageView imageView20 = this.whatsappButton;
            if (imageView20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("whatsappBtn");
                throw null;
            }
            imageView20.setOnClickListener(new PhotoActionClickListener(this, 2));
            ImageView imageView21 = this.facebookButton;
            if (imageView21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fbBtn");
                throw null;
            }
            imageView21.setOnClickListener(new PhotoActionClickListener(this, 3));
            ImageView imageView22 = this.shareButton;
            if (imageView22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareBtn");
                throw null;
            }
            imageView22.setOnClickListener(new PhotoActionClickListener(this, 4));
            ImageView imageView23 = this.setAsButton;
            if (imageView23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("setasBtn");
                throw null;
            }
            imageView23.setOnClickListener(new PhotoActionClickListener(this, 5));
            ImageView imageView24 = this.deleteButton;
            if (imageView24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteBtn");
                throw null;
            }
            imageView24.setOnClickListener(new PhotoActionClickListener(this, 6));
            // The interstitial load starts last, so it is skipped whenever an earlier step throws.
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), new AdRequest(new AdRequest.Builder()), new ActivityCallback(this, 1));
        } catch (Exception e) {
            // The trace is captured as text before the coroutines start, so the report no longer
            // depends on the exception object.
            String stackTrace = ExceptionsKt.stackTraceToString(e);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // The report task runs through GlobalScope with an empty context, so on the
                // default dispatcher; its Deferred is then given to a ReportAwaiter launched on
                // the main dispatcher.
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoActivity-onCreate()", this, stackTrace, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception reportError) {
            }
        }
    }

    /**
     * Scales the image down to about the maxWidth range, then paints it into a transparent ARGB
     * bitmap through a rounded-rectangle mask and adds a white border. If drawing fails partway,
     * the mutable copy is returned as far as it was drawn; if even the copy fails, the blank
     * output is returned.
     */
    public final Bitmap createRoundedBitmap(Bitmap bitmap) {
        // The divisor is the whole number of times maxWidth fits into the width, plus one: 3000 px
        // with maxWidth 1080 gives 2 + 1 = 3 and a 1000 px wide result, while any image narrower
        // than maxWidth keeps divisor 1 and its size.
        int width = (bitmap.getWidth() / PhotoEffects.maxWidth) + 1;
        Bitmap photoBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / width, bitmap.getHeight() / width, true);
        Intrinsics.checkNotNullExpressionValue(photoBitmap, "createScaledBitmap(bitma…/a,bitmap1.height/a,true)");
        Bitmap output = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(photoBitmap… Bitmap.Config.ARGB_8888)");
        try {
            // All drawing goes into this mutable ARGB_8888 copy, and the copy is what the method
            // returns.
            Bitmap mutableBitmap = output.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(mutableBitmap, "output.copy(Bitmap.Config.ARGB_8888, true)");
            try {
                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
                RectF rectF = new RectF(rect);
                paint.setAntiAlias(true);
                // Clearing to fully transparent black leaves the four corners outside the rounded
                // rectangle with alpha 0.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.parseColor("#FFFFFFFF"));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // This opaque white rectangle, with 25 px corner radii, is the mask; only its
                // pixels will receive the photo.
                canvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
                // SRC_IN keeps the photo only where the canvas already has alpha, which cuts the
                // picture to the rounded shape; the 2 px blur mask softens that edge.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
                canvas.drawBitmap(photoBitmap, 0.0f, 0.0f, paint);
                // The same paint is reused for the border, so the Xfermode and blur still apply; a
                // 10 px stroke is centred on the bitmap edge, so about 5 px of it falls inside.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(10.0f);
                canvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
                return mutableBitmap;
            } catch (Exception e) {
                return mutableBitmap;
            }
        } catch (Exception e2) {
            return output;
        }
    }

    // Builds a content URI for the photo from the longest matching FileProvider root.
    public final Uri getShareUri() {
        // A missing extra becomes the text "null" through String.valueOf, and that relative file
        // is checked like any other path.
        File imageFile = new File(String.valueOf(getIntent().getStringExtra("path")));
        if (imageFile.exists()) {
            // The strategy holds the roots declared for this authority, each as a name mapped to a
            // directory.
            FileProvider.SimplePathStrategy fileProvider = FileProvider.getPathStrategy(this, getString(R.string.file_provider_authorities), 0);
            try {
                String canonicalPath = imageFile.getCanonicalPath();
                Map.Entry<String, File> match = null;
                for (Map.Entry<String, File> entry : fileProvider.mRoots.entrySet()) {
                    String value = entry.getValue().getPath();
                    // When several roots contain the file, the one with the longest path wins, so
                    // the nested directory is matched rather than its parent.
                    if (FileProvider.SimplePathStrategy.belongsToRoot(canonicalPath, value) && (match == null || value.length() > match.getValue().getPath().length())) {
                        match = entry;
                    }
                }
                if (match != null) {
                    String path = match.getValue().getPath();
                    // The cut point skips the root path plus one separator; a root path that
                    // already ends in a slash has its separator counted in its length.
                    boolean endsWith = path.endsWith("/");
                    int length = path.length();
                    if (!endsWith) {
                        length++;
                    }
                    String substring = canonicalPath.substring(length);
                    // The root name is encoded whole, and the rest keeps its slashes: root
                    // "images" for /x/files and file /x/files/pics/a b.jpg give
                    // images/pics/a%20b.jpg under the content scheme and the strategy's authority.
                    String encodedPath = Uri.encode(match.getKey()) + '/' + Uri.encode(substring, "/");
                    return new Uri.Builder().scheme("content").authority(fileProvider.mAuthority).encodedPath(encodedPath).build();
                }
                // An existing file outside every configured root is rejected here instead of
                // returning null.
                throw new IllegalArgumentException(Intrinsics.stringPlus("Failed to find configured root that contains ", canonicalPath));
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + imageFile);
            }
        }
        // Null is returned only when the file does not exist, so callers must check for it.
        return null;
    }

    @Override
    public final void onBackPressed() {
        // Without a ready ad the activity finishes at once; with one, showInterstitialAd runs and
        // this method does not call finish.
        this.canShowAd = false;
        if (this.interstitialAd != null) {
            showInterstitialAd();
        } else {
            finish();
        }
    }

    public final void showInterstitialAd() {
        // Any failure while setting the callback or showing the ad is dropped, so a failed show
        // leaves the activity open.
        try {
            if (this.interstitialAd != null) {
                InterstitialAd adHolder = this.interstitialAd;
                if (adHolder != null) {
                    // The callback is set before show is called with this activity.
                    adHolder.setFullScreenContentCallback(new NavigationCallback(this, 0));
                }
                InterstitialAd adHolder2 = this.interstitialAd;
                if (adHolder2 != null) {
                    adHolder2.show(this);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void showPasteHint() {
        // The hint uses the long duration, which lasts longer than the 3.5 s delay below, so the
        // task runs while the text is still on screen.
        Toast toast = Toast.makeText(this, "\"Long click on Say something about this photo and click on paste.\"", Toast.LENGTH_LONG);
        // CENTER gravity is moved 100 px right and 100 px down by the offsets.
        toast.setGravity(Gravity.CENTER, 100, 100);
        toast.show();
        // PasteHintTask runs 3.5 s after the toast is shown, on the thread this method is called
        // from.
        new Handler().postDelayed(new PasteHintTask(this, 1), 3500L);
    }
}
