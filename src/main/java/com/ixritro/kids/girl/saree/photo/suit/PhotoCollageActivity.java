/*
 * Runs the collage editing screen. onCreate inflates the layout and puts an anchored adaptive
 * banner ad into the ad container. It then looks up the views, hides the two option panels and
 * shows a blurred copy of the default background. Next it fills a horizontal background list that
 * reports to bgListener, wires four buttons and the blur seek bar, and finally opens the
 * multi-image picker. Picked images come back through the ResultCallback registered in the
 * constructor. If onCreate or selectPhotos throws, the stack trace is handed to ErrorReportTask in
 * a GlobalScope coroutine, and a ReportAwaiter awaits it on the main dispatcher.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.content.Intent;
import android.content.res.Resources;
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.ixritro.stickerview.StickerView;

import compat.SeekBarCompat;

import app.norbedor.ui.PhotoCollageClickListener;
import app.norbedor.ui.PhotoCollageHelper;
import app.norbedor.ui.ReportAwaiter;
import app.norbedor.ui.SeekBarListener;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.BgOverlayAdapter;
import app.norbedor.ui.ErrorReportTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The view fields are public, so the helper objects that receive this activity can read and change
 * them.
 */
public final class PhotoCollageActivity extends ComponentActivity {
    public FrameLayout adContainerView;
    /**
     * Holds the unblurred bg_01 bitmap. onCreate passes it to PhotoEffects.blurBitmap and shows
     * the result, not this bitmap itself.
     */
    public Bitmap bgBitmap;
    public LinearLayout bgLayout;
    public LinearLayout blurLayout;
    public SeekBar blurSeekBar;
    public StickerView stickerView;
    public ImageView bgImage;
    public RecyclerView bgRecyclerView;
    public FrameLayout savingLayout;
    /**
     * Launcher for the system image picker opened by selectPhotos. Its results go to the
     * ResultCallback built in the constructor.
     */
    public final ActivityResultLauncher photoPicker;
    /**
     * Shared selection handler that onCreate passes to BgOverlayAdapter.
     */
    public final PhotoCollageHelper bgListener;

    public PhotoCollageActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult has to be called before the activity reaches STARTED, so
        // registering in the constructor meets that rule.
        this.photoPicker = registerForActivityResult(contract, new ResultCallback(15, this));
        this.bgListener = new PhotoCollageHelper(this);
    }
    

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every setup step is inside one try, so a failure part way through leaves the later views
        // unwired and sends the stack trace to the reporter instead of crashing.
        try {
            setContentView(R.layout.activity_photocollage);
            View viewFindViewById = findViewById(R.id.ad_view_container);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.ad_view_container)");
            FrameLayout frameLayout = (FrameLayout) viewFindViewById;
            this.adContainerView = frameLayout;

            // The AdView is added to its container first; its unit id and size are set next, and
            // loadAd comes last.
            BaseAdView adView = new AdView(this);
            FrameLayout frameLayout2 = this.adContainerView;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout2.addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));

            // The adaptive banner needs the width in dp. On API 30 and up, the current window
            // bounds replace the display-metrics width. For example, 1080 px at density 2.75 gives
            // 392.7, which the int cast truncates to 392 dp.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int sdkInt = Build.VERSION.SDK_INT;
            int width = displayMetrics.widthPixels;
            if (sdkInt >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "this.windowManager.currentWindowMetrics");
                width = currentWindowMetrics.getBounds().width();
            }
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / displayMetrics.density)));
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(requestBuilder));

            View viewFindViewById2 = findViewById(R.id.bg);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.bg)");
            this.bgImage = (ImageView) viewFindViewById2;
            View viewFindViewById3 = findViewById(R.id.bgRecyclerView);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.bgRecyclerView)");
            this.bgRecyclerView = (RecyclerView) viewFindViewById3;
            View viewFindViewById4 = findViewById(R.id.bg_layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.bg_layout)");
            this.bgLayout = (LinearLayout) viewFindViewById4;
            // Both option panels start hidden.
            this.bgLayout.setVisibility(View.GONE);
            View viewFindViewById5 = findViewById(R.id.blur_Layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById<LinearLayout>(R.id.blur_Layout)");
            this.blurLayout = (LinearLayout) viewFindViewById5;
            this.blurLayout.setVisibility(View.GONE);

            View viewFindViewById6 = findViewById(R.id.blurseekbar);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById<SeekBar>(R.id.blurseekbar)");
            this.blurSeekBar = (SeekBar) viewFindViewById6;
            View stickerview = findViewById(R.id.sticker_view);
            Intrinsics.checkNotNullExpressionValue(stickerview, "findViewById(R.id.sticker_view)");
            this.stickerView = (StickerView) stickerview;
            this.stickerView.refresh();
            View viewFindViewById7 = findViewById(R.id.layout_saving);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(R.id.layout_saving)");
            this.savingLayout = (FrameLayout) viewFindViewById7;

            // Integer division, so a maxWidth of 1080 gives 108 px icons. The layout params are
            // changed in place, before the first layout pass.
            int iconSize = PhotoEffects.maxWidth / 10;
            ImageView imageView = findViewById(R.id.photo_icon);
            imageView.getLayoutParams().width = iconSize;
            imageView.getLayoutParams().height = iconSize;

            ImageView imageView2 = findViewById(R.id.bg_icon);
            imageView2.getLayoutParams().width = iconSize;
            imageView2.getLayoutParams().height = iconSize;

            ImageView imageView3 = findViewById(R.id.blur_icon);
            imageView3.getLayoutParams().width = iconSize;
            imageView3.getLayoutParams().height = iconSize;

            ImageView imageView4 = findViewById(R.id.next_icon);
            imageView4.getLayoutParams().width = iconSize;
            imageView4.getLayoutParams().height = iconSize;
            SeekBar seekBar = this.blurSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                throw null;
            }
            // The SeekBar still has its default max of 100 here, so 15 is accepted. setMax(25)
            // further down keeps it, because 15 ≤ 25. The blur call a few lines below reads this
            // 15 as its radius argument.
            seekBar.setProgress(15);
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.bg_01);
            Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(resources,R.drawable.bg_01)");
            this.bgBitmap = decodeResource;
            ImageView imageView5 = this.bgImage;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bg");
                throw null;
            }
            Resources resources = getResources();
            Bitmap bitmap = this.bgBitmap;
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgBitmap");
                throw null;
            }
            SeekBar seekBar2 = this.blurSeekBar;
            if (seekBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                throw null;
            }
            Bitmap blurredBg = PhotoEffects.blurBitmap(this, bitmap, seekBar2.getProgress());
            // The blurred bitmap is set as the ImageView's background, not its image content.
            imageView5.setBackground(new BitmapDrawable(resources, blurredBg));

            RecyclerView recyclerView = this.bgRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgRecyclerView");
                throw null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            RecyclerView recyclerView2 = this.bgRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgRecyclerView");
                throw null;
            }
            // The adapter gets the same bgListener instance created in the constructor.
            recyclerView2.setAdapter(new BgOverlayAdapter(this, bgListener));

            LinearLayout linearLayout3 = findViewById(R.id.photo_btn);
            // The second argument tells the shared listener class which button fired: 0 is photo,
            // 1 is background, 2 is blur and 3 is next.
            linearLayout3.setOnClickListener(new PhotoCollageClickListener(this, 0));
            LinearLayout linearLayout4 = findViewById(R.id.bg_btn);
            linearLayout4.setOnClickListener(new PhotoCollageClickListener(this, 1));
            LinearLayout linearLayout5 = findViewById(R.id.blur_btn);
            linearLayout5.setOnClickListener(new PhotoCollageClickListener(this, 2));
            LinearLayout linearLayout6 = findViewById(R.id.next_btn);
            linearLayout6.setOnClickListener(new PhotoCollageClickListener(this, 3));
            SeekBar seekBar3 = this.blurSeekBar;
            if (seekBar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                throw null;
            }
            // Blur progress therefore ranges from 0 to 25.
            seekBar3.setMax(25);
            // SeekBarCompat.configure is called only on API 26 and above.
            if (sdkInt >= Build.VERSION_CODES.O) {
                SeekBar seekBar4 = this.blurSeekBar;
                if (seekBar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                    throw null;
                }
                SeekBarCompat.configure(seekBar4);
            }
            SeekBar seekBar5 = this.blurSeekBar;
            if (seekBar5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blurSeekbar");
                throw null;
            }
            // Selector 0 picks the collage behaviour of SeekBarListener; PhotoFrameActivity passes
            // 1.
            seekBar5.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

            // The picker opens only after every view and listener above is set, so the result
            // callback finds them ready.
            selectPhotos();

        } catch (Exception e) {
            // The whole stack trace becomes the report text.
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // async with EmptyCoroutineContext in GlobalScope runs ErrorReportTask on the
                // default dispatcher. The launch on Dispatchers.getMain() then awaits that
                // Deferred in ReportAwaiter. The surrounding try discards any failure to start the
                // report, so this catch block never throws.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoCollageActivity-onCreate()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onResume() {
        // Whenever the screen comes back, sticker handles are hidden and the view is redrawn and
        // refreshed. If onCreate failed before stickerView was set, the uninitialized-property
        // exception is caught and ignored.
        super.onResume();
        try {
            StickerView sticker = this.stickerView;
            if (sticker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerview");
                throw null;
            }
            sticker.handlesVisible = false;
            sticker.invalidate();
            StickerView sticker2 = this.stickerView;
            if (sticker2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerview");
                throw null;
            }
            sticker2.refresh();
        } catch (Exception e) {
        }
    }

    // Scales the photo down to the screen width and draws it with rounded corners and a white border.
    public final Bitmap createRoundedBitmap(Bitmap bitmap) {
        Bitmap copy;
        // Integer scale factor. A 3000 px wide photo with maxWidth 1080 gives 3000/1080 + 1 = 3,
        // so it becomes 1000 px wide. A 1080 px photo gives 2, so it is halved to 540 px. A 500 px
        // photo gives 1 and keeps its size.
        int scale = (bitmap.getWidth() / PhotoEffects.maxWidth) + 1;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale, true);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap,"createScaledBitmap(bitma…/a,bitmap1.height/a,true)");
        // Blank ARGB_8888 canvas the same size as the scaled photo.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapCreateScaledBitmap.getWidth(), bitmapCreateScaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap,"createBitmap(photoBitmap… Bitmap.Config.ARGB_8888)");
        try {
            // If copying throws, the blank, undrawn bitmap is returned.
            copy = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888,true);
            Intrinsics.checkNotNullExpressionValue(copy,"output.copy(Bitmap.Config.ARGB_8888, true)");
        } catch (Exception e) {
            return bitmapCreateBitmap;
        }
        try {
            Canvas canvas = new Canvas(copy);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmapCreateScaledBitmap.getWidth(), bitmapCreateScaledBitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clears the output to fully transparent, so the corners outside the rounded rectangle
            // stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float cornerRadius = (float) 25;
            // Paints a white rounded rectangle with a 25 px corner radius as a mask.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // SRC_IN keeps the photo's pixels only where the mask is opaque, which cuts the
            // corners round. The 2 px normal blur mask softens the edge.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
            canvas.drawBitmap(bitmapCreateScaledBitmap, 0.0f, 0.0f, paint);
            // The same paint still carries SRC_IN and the blur filter. The 10 px white stroke
            // therefore shows only over pixels already drawn, and the part of the stroke that
            // falls outside the bitmap bounds is clipped.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(10.0f);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            return copy;
        } catch (Exception e) {
            // On a drawing failure, the copy is returned with whatever was drawn so far.
            return copy;
        }
    }

    public final void selectPhotos() {
         try {
            // A long toast with the image-count hint shows before the picker opens.
            Toast.makeText(this, getText(R.string.img_count_info), Toast.LENGTH_LONG).show();
            // GET_CONTENT for any image type.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // Grants read and write access to the returned URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // ALLOW_MULTIPLE lets the user return several images in one pick.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE",true);
            // The result is delivered to the ResultCallback registered in the constructor.
            this.photoPicker.launch(intent);
        } catch (Exception e) {
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // Same background reporting as in onCreate, tagged with this method's name.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoCollageActivity-selectPhotos()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }


}
