/*
 * Builds a screen for placing a picked photo over a background picture, then opens the system
 * image picker straight away. onCreate loads a banner ad, finds the views, and sizes the four
 * toolbar buttons from PhotoEffects.maxWidth. It also sets the background from an intent extra and
 * wires a horizontal background list, a touch listener on the photo, click listeners and a
 * brightness seek bar; the list and the touch listener share one PhotoMixHelper. The picker's
 * result is delivered to a PhotoMixResultHandler built with index 0. Failures in onCreate or
 * selectPhoto are turned into a stack-trace string and handed to an ErrorReportTask coroutine. The
 * static fadeEdges returns a new bitmap whose borders fade to transparent.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norbedor.ui.ReportAwaiter;
import app.norbedor.ui.StickerTouchListener;
import app.norbedor.ui.SeekBarListener;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.PhotoMixClickListener;
import app.norbedor.ui.BgOverlayAdapter;
import app.norbedor.ui.PhotoMixResultHandler;
import app.norbedor.ui.PhotoMixHelper;
import app.norbedor.ui.ErrorReportTask;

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

public final class PhotoMixActivity extends ComponentActivity {
    /**
     * View fields are null until onCreate assigns them. The null checks before each use throw
     * Kotlin's uninitialized-property exception with a name. For bgView and photoView that name is
     * "bg" or "photo", not the field name.
     */
    public ImageView bgBtn, brightBtn, nextBtn, photoBtn, bgView, photoView;
    public LinearLayout brightLayout, bgLayout;
    /**
     * A single helper instance is created with the activity and passed to both BgOverlayAdapter
     * and StickerTouchListener, so both work against the same helper state.
     */
    public final PhotoMixHelper photoMixHelper = new PhotoMixHelper(this);
    public StickerTouchListener touchPhotoMix;
    public SeekBar brightSeekBar;
    public FrameLayout adContainerView, savingLayout;
    public RecyclerView bgRecyclerView;
    /**
     * Both launchers are registered in field initializers, which runs during construction. The
     * Activity Result API requires registration before the activity reaches STARTED, so moving
     * this into a later callback would fail. Picker results reach a PhotoMixResultHandler with
     * index 0.
     */
    public final ActivityResultLauncher pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoMixResultHandler(this, 0));
    /**
     * A second launcher is registered the same way; its results go to a PhotoMixResultHandler with
     * index 1.
     */
    public final ActivityResultLauncher photoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoMixResultHandler(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try, so the first exception skips every later step, including
        // opening the picker, and goes to the reporting block below.
        try {
            setContentView(R.layout.activity_photomix);
            View findViewById = findViewById(R.id.ad_view_container);
            // checkNotNullExpressionValue throws a NullPointerException carrying the quoted
            // expression if the layout lacks this id. The same guard is applied to every view
            // lookup below.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ad_view_container)");
            this.adContainerView = (FrameLayout) findViewById;
            BaseAdView adView = new AdView(this);
            FrameLayout frameLayout = this.adContainerView;
            // The field was just assigned a non-null value, so this lateinit-style guard cannot
            // fire here. The same holds for the matching guards that follow each assignment in
            // this method.
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout.addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i9 = Build.VERSION.SDK_INT;
            // From API 30 the width comes from the current window bounds; older versions fall back
            // to the display's widthPixels.
            int width = i9 >= 30 ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // The adaptive banner size takes a width in dp, so pixels are divided by density and
            // truncated. For example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
            adView.loadAd(new AdRequest(new AdRequest.Builder()));
            View findViewById2 = findViewById(R.id.photo_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.photo_btn)");
            photoBtn = (ImageView) findViewById2;
            View findViewById3 = findViewById(R.id.bg_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.bg_btn)");
            bgBtn = (ImageView) findViewById3;
            View findViewById4 = findViewById(R.id.bright_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.bright_btn)");
            brightBtn = (ImageView) findViewById4;
            View findViewById5 = findViewById(R.id.next_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.next_btn)");
            nextBtn = (ImageView) findViewById5;
            View findViewById6 = findViewById(R.id.photo);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.photo)");
            photoView = (ImageView) findViewById6;
            View findViewById7 = findViewById(R.id.bg);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.bg)");
            bgView = (ImageView) findViewById7;
            View findViewById8 = findViewById(R.id.bgRecyclerView);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.bgRecyclerView)");
            this.bgRecyclerView = (RecyclerView) findViewById8;
            View findViewById9 = findViewById(R.id.bg_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.bg_layout)");
            this.bgLayout = (LinearLayout) findViewById9;
            LinearLayout linearLayout = bgLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            }
            // The background and brightness panels start hidden.
            linearLayout.setVisibility(View.GONE);
            View findViewById10 = findViewById(R.id.bright_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.bright_layout)");
            this.brightLayout = (LinearLayout) findViewById10;
            LinearLayout linearLayout2 = brightLayout;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightLayout");
                throw null;
            }
            linearLayout2.setVisibility(View.GONE);
            View findViewById11 = findViewById(R.id.bright_seekbar);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.bright_seekbar)");
            this.brightSeekBar = (SeekBar) findViewById11;
            View findViewById12 = findViewById(R.id.layout_saving);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.layout_saving)");
            this.savingLayout = (FrameLayout) findViewById12;
            // Each toolbar button is a square a tenth of PhotoEffects.maxWidth on a side, e.g.
            // 108 px on a 1080 px screen. If maxWidth is 0 the buttons get zero size.
            int maxWidth = PhotoEffects.maxWidth / 10;
            ImageView imageView = photoBtn;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoBtn");
                throw null;
            }
            imageView.getLayoutParams().width = maxWidth;
            ImageView imageView2 = photoBtn;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoBtn");
                throw null;
            }
            imageView2.getLayoutParams().height = maxWidth;
            ImageView imageView3 = bgBtn;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgBtn");
                throw null;
            }
            imageView3.getLayoutParams().width = maxWidth;
            ImageView imageView4 = bgBtn;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgBtn");
                throw null;
            }
            imageView4.getLayoutParams().height = maxWidth;
            ImageView imageView5 = brightBtn;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightBtn");
                throw null;
            }
            imageView5.getLayoutParams().width = maxWidth;
            ImageView imageView6 = brightBtn;
            if (imageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightBtn");
                throw null;
            }
            imageView6.getLayoutParams().height = maxWidth;
            ImageView imageView7 = nextBtn;
            if (imageView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
            imageView7.getLayoutParams().width = maxWidth;
            ImageView imageView8 = nextBtn;
            if (imageView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
            imageView8.getLayoutParams().height = maxWidth;
            ImageView imageView9 = bgView;
            if (imageView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bg");
                throw null;
            }
            // The background is taken from the "bgId" int extra and set as the view's background
            // resource. When the extra is absent, R.drawable.bg_01 is used.
            imageView9.setBackgroundResource(getIntent().getIntExtra("bgId", R.drawable.bg_01));
            RecyclerView recyclerView = bgRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgRecyclerView");
                throw null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(0));
            RecyclerView recyclerView2 = bgRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgRecyclerView");
                throw null;
            }
            recyclerView2.setAdapter(new BgOverlayAdapter(this, photoMixHelper));
            // The touch listener gets the same PhotoMixHelper as the adapter above.
            this.touchPhotoMix = new StickerTouchListener(this, photoMixHelper);
            // currentMatrix and savedMatrix are static, so they are shared by every
            // StickerTouchListener. Replacing them with fresh identity matrices here means a new
            // screen does not inherit the transform left by an earlier one.
            StickerTouchListener.currentMatrix = new Matrix();
            StickerTouchListener.savedMatrix = new Matrix();
            ImageView imageView10 = photoView;
            if (imageView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            StickerTouchListener touchListener = touchPhotoMix;
            if (touchListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("touchPhotoMix");
                throw null;
            }
            imageView10.setOnTouchListener(touchListener);
            ImageView imageView11 = photoView;
            if (imageView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            // At 0.88 alpha, the photo lets about 12% of the background show through.
            imageView11.setAlpha(0.88f);
            ImageView imageView12 = bgBtn;
            if (imageView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgBtn");
                throw null;
            }
            // The int passed to PhotoMixClickListener selects per-button behaviour: 0 for
            // background, 1 for brightness, 2 for photo and 3 for next.
            imageView12.setOnClickListener(new PhotoMixClickListener(this, 0));
            ImageView imageView13 = brightBtn;
            if (imageView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightBtn");
                throw null;
            }
            imageView13.setOnClickListener(new PhotoMixClickListener(this, 1));
            ImageView imageView14 = photoBtn;
            if (imageView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoBtn");
                throw null;
            }
            imageView14.setOnClickListener(new PhotoMixClickListener(this, 2));
            ImageView imageView15 = nextBtn;
            if (imageView15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
            imageView15.setOnClickListener(new PhotoMixClickListener(this, 3));
            SeekBar seekBar = brightSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                throw null;
            }
            // The progress is set before the listener is attached, so this starting value of 25
            // does not trigger a SeekBarListener callback.
            seekBar.setProgress(25);
            SeekBar seekBar2 = brightSeekBar;
            if (seekBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                throw null;
            }
            // SeekBar's default maximum is already 100, so setting the progress first still yields
            // 25 out of 100.
            seekBar2.setMax(100);
            SeekBar seekBar3 = brightSeekBar;
            if (seekBar3 != null) {
                seekBar3.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
                throw null;
            }
            // The picker opens only after every view is wired; an earlier exception skips it.
            selectPhoto();
        } catch (Exception e) {
            // The exception is kept only as text; it is not rethrown, so the activity stays on
            // screen in whatever state setup had reached.
            String stackTrace = ExceptionsKt.stackTraceToString(e);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // With EmptyCoroutineContext, GlobalScope runs the report task on the default
                // background dispatcher. The label string records where the failure happened.
                // GlobalScope is not tied to this activity, so the report can continue after it is
                // destroyed.
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoMixActivity-onCreate()", this, stackTrace, null));
                // A second coroutine on the main dispatcher hands the Deferred to ReportAwaiter,
                // so anything ReportAwaiter does after awaiting runs on the UI thread.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception e11) {
            }
        }
    }

    public final void selectPhoto() {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The chosen image, or a cancellation, arrives asynchronously in pickPhotoLauncher's
            // PhotoMixResultHandler, not as a return value here.
            this.pickPhotoLauncher.launch(intent);
        } catch (Exception e) {
            // Failures use the same fire-and-forget reporting as onCreate, tagged with this
            // method's name.
            String stackTrace = ExceptionsKt.stackTraceToString(e);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoMixActivity-selectPhoto()", this, stackTrace, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception e11) {
            }
        }
    }

    // Fades the four edges of the bitmap out to transparency.
    public static Bitmap fadeEdges(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The result is a separate ARGB_8888 bitmap, so the input bitmap is never modified. A zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        // The untouched copy is drawn first; each of the four passes below then only lowers alpha
        // near its own edge.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        Paint paint = new Paint();
        // Each pass multiplies the image by a gradient that runs from transparent at one edge
        // to opaque white halfway along the edge-to-centre line. For height 400 the top pass
        // goes from y=0 to y=200 and is fully opaque from y=100, so the fade covers the outer
        // quarter. CLAMP keeps the inner area white, which leaves it unchanged under MULTIPLY.
        paint.setShader(new LinearGradient(width / 2.0f, 0.0f, width / 2.0f, height / 2.0f, new int[]{Color.TRANSPARENT, Color.WHITE}, new float[]{0.0f, 0.5f}, tileMode));
        // Android's MULTIPLY mode multiplies alpha as well as colour. A transparent gradient pixel
        // therefore clears the pixel beneath it, and white leaves it as it is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(rectF, paint);
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        RectF rectF2 = new RectF(0.0f, 0.0f, width, height);
        Paint paint2 = new Paint();
        // Bottom pass: the gradient runs from y=height up to the centre, mirroring the top pass.
        paint2.setShader(new LinearGradient(width / 2.0f, height, width / 2.0f, height / 2.0f, new int[]{Color.TRANSPARENT, Color.WHITE}, new float[]{0.0f, 0.5f}, tileMode2));
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(rectF2, paint2);
        Shader.TileMode tileMode3 = Shader.TileMode.CLAMP;
        RectF rectF3 = new RectF(0.0f, 0.0f, width, height);
        Paint paint3 = new Paint();
        // Left pass: for width 600, the gradient runs from x=0 to x=300 and is opaque from x=150.
        paint3.setShader(new LinearGradient(0.0f, height / 2.0f, width / 2.0f, height / 2.0f, new int[]{Color.TRANSPARENT, Color.WHITE}, new float[]{0.0f, 0.5f}, tileMode3));
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(rectF3, paint3);
        Shader.TileMode tileMode4 = Shader.TileMode.CLAMP;
        RectF rectF4 = new RectF(0.0f, 0.0f, width, height);
        Paint paint4 = new Paint();
        // Right pass: for width 600, the gradient runs from x=600 back to x=300 and is opaque from
        // x=450 leftward. Corners are multiplied by two passes and fade faster. In a 600×400
        // bitmap, the point (75, 50) is halfway through both the left and top fades, leaving
        // roughly a quarter of its alpha.
        paint4.setShader(new LinearGradient(width, height / 2.0f, width / 2.0f, height / 2.0f, new int[]{Color.TRANSPARENT, Color.WHITE}, new float[]{0.0f, 0.5f}, tileMode4));
        paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(rectF4, paint4);
        // The caller receives the new bitmap and is responsible for it; the source bitmap is not
        // recycled here.
        return createBitmap;
    }
}
