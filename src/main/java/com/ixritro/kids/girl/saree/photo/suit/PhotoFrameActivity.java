/*
 * Runs the photo-in-frame editing screen. onCreate sets up the same anchored adaptive banner as
 * the collage screen. It then looks up the views, hides the background, shape and brightness
 * panels, sizes five toolbar icons and sets bg_01 as the default background. One PhotoFrameHelper,
 * frameListener, is shared by the background list, the shape list and the touch listener on the
 * photo. After the buttons and brightness seek bar are wired, it loads the shapes and opens the
 * single-image picker. Results for photo and background picks come back through two launchers
 * whose PhotoFrameResultHandler is told 0 or 1. multiplyLayers is a static compositor that stacks
 * three bitmaps.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norbedor.ui.PhotoTouchListener;
import app.norbedor.ui.ItemAdapter;
import app.norbedor.ui.ReportAwaiter;
import app.norbedor.ui.SeekBarListener;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.PhotoFrameClickListener;
import app.norbedor.ui.PhotoFrameHelper;
import app.norbedor.ui.BgOverlayAdapter;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.PhotoFrameResultHandler;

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

public final class PhotoFrameActivity extends ComponentActivity {
	public ImageView photoImage;
	public ImageView bgImage;
	public LinearLayout bgLayout;
	public LinearLayout shapeLayout;
	public LinearLayout brightLayout;
	public RecyclerView bgRecyclerView;
	public RecyclerView shapeRecyclerView;
	/**
	 * Touch handler on the photo view. Its transform state lives in the static matrices on
	 * PhotoTouchListener.
	 */
	public PhotoTouchListener touchPhotoFrame;
	public FrameLayout savingLayout;
	public SeekBar brightSeekBar;
	/**
	 * Built in the field initializer, so it exists before onCreate hands it to both adapters and
	 * to the touch listener.
	 */
	public final PhotoFrameHelper frameListener = new PhotoFrameHelper(this);
	public FrameLayout adContainerView;
	/**
	 * Registered in a field initializer, that is during construction, before the activity is
	 * STARTED as registerForActivityResult requires. Handler selector 0 is used for photo picks
	 * and is launched by selectPhoto.
	 */
	public final ActivityResultLauncher pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoFrameResultHandler(this, 0));

	/**
	 * Second launcher on the same handler class, with selector 1, for background picks.
	 */
	public final ActivityResultLauncher pickBgLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoFrameResultHandler(this, 1));


	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// As in the collage screen, one try covers all setup, and any exception goes to the
		// background reporter.
		try {
			setContentView(R.layout.activity_photoframe);

			View viewFindViewById = findViewById(R.id.ad_view_container);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById,"findViewById(R.id.ad_view_container)");
			FrameLayout frameLayout = (FrameLayout) viewFindViewById;
			this.adContainerView = frameLayout;

			BaseAdView adView = new AdView(this);
			FrameLayout frameLayout2 = this.adContainerView;
			if (frameLayout2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
				throw null;
			}
			frameLayout2.addView(adView);
			adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));

			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			int sdkInt = Build.VERSION.SDK_INT;
			int width = displayMetrics.widthPixels;
			// On API 30 and up, the width comes from the current window bounds; it is then divided
			// by density to get dp for the banner size.
			if (sdkInt >= Build.VERSION_CODES.R) {
				WindowMetrics currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
				Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "this.windowManager.currentWindowMetrics");
				width = currentWindowMetrics.getBounds().width();
			}
			adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / displayMetrics.density)));
			AdRequest.Builder requestBuilder = new AdRequest.Builder();
			adView.loadAd(new AdRequest(requestBuilder));

			View viewFindViewById2 = findViewById(R.id.photo);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.photo)");
			this.photoImage = (ImageView) viewFindViewById2;

			View viewFindViewById3 = findViewById(R.id.bg);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.bg)");
			this.bgImage = (ImageView) viewFindViewById3;

			View viewFindViewById4 = findViewById(R.id.shapeRecyclerView);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.shapeRecyclerView)");
			this.shapeRecyclerView = (RecyclerView) viewFindViewById4;

			View viewFindViewById5 = findViewById(R.id.bgRecyclerView);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(R.id.bgRecyclerView)");
			this.bgRecyclerView = (RecyclerView) viewFindViewById5;

			View viewFindViewById6 = findViewById(R.id.bg_layout);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(R.id.bg_layout)");
			this.bgLayout = (LinearLayout) viewFindViewById6;
			this.bgLayout.setVisibility(View.GONE);

			View viewFindViewById7 = findViewById(R.id.shape_layout);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(R.id.shape_layout)");
			this.shapeLayout = (LinearLayout) viewFindViewById7;
			this.shapeLayout.setVisibility(View.GONE);

			View viewFindViewById8 = findViewById(R.id.bright_layout);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(R.id.bright_layout)");
			this.brightLayout = (LinearLayout) viewFindViewById8;
			this.brightLayout.setVisibility(View.GONE);

			View viewFindViewById9 = findViewById(R.id.bright_seekbar);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(R.id.bright_seekbar)");
			this.brightSeekBar = (SeekBar) viewFindViewById9;

			View viewFindViewById10 = findViewById(R.id.layout_saving);
			Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(R.id.layout_saving)");
			this.savingLayout = (FrameLayout) viewFindViewById10;

			// Icon edge is a tenth of PhotoEffects.maxWidth, using integer division.
			int iconSize = PhotoEffects.maxWidth / 10;
			ImageView imageView = findViewById(R.id.photo_icon);
			imageView.getLayoutParams().width = iconSize;
			imageView.getLayoutParams().height = iconSize;

			ImageView imageView2 = findViewById(R.id.bg_icon);
			imageView2.getLayoutParams().width = iconSize;
			imageView2.getLayoutParams().height = iconSize;

			ImageView imageView3 = findViewById(R.id.shape_icon);
			imageView3.getLayoutParams().width = iconSize;
			imageView3.getLayoutParams().height = iconSize;

			ImageView imageView4 = findViewById(R.id.bright_icon);
			imageView4.getLayoutParams().width = iconSize;
			imageView4.getLayoutParams().height = iconSize;

			ImageView imageView5 = findViewById(R.id.next_icon);
			imageView5.getLayoutParams().width = iconSize;
			imageView5.getLayoutParams().height = iconSize;


			ImageView imageView6 = this.bgImage;
			if (imageView6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("bg");
				throw null;
			}
			// The default background is set as a resource, with no blur applied.
			imageView6.setBackgroundResource(R.drawable.bg_01);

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
			// The background list reports selections to frameListener.
			recyclerView2.setAdapter(new BgOverlayAdapter(this, frameListener));

			this.touchPhotoFrame = new PhotoTouchListener(this, frameListener);
			// These matrices are static, so replacing them here stops a new screen from taking
			// over transforms left by an earlier instance.
			PhotoTouchListener.currentMatrix = new Matrix();
			PhotoTouchListener.savedMatrix = new Matrix();
			ImageView imageView7 = this.photoImage;
			if (imageView7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("photo");
				throw null;
			}
			PhotoTouchListener photoTouchListener = this.touchPhotoFrame;
			if (photoTouchListener == null) {
				Intrinsics.throwUninitializedPropertyAccessException("touchPhotoFrame");
				throw null;
			}
			// Attaching the touch listener lets the user move the photo inside the frame.
			imageView7.setOnTouchListener(photoTouchListener);

			RecyclerView recyclerView3 = this.shapeRecyclerView;
			if (recyclerView3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("shapeRecyclerView");
				throw null;
			}
			recyclerView3.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
			RecyclerView recyclerView4 = this.shapeRecyclerView;
			if (recyclerView4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("shapeRecyclerView");
				throw null;
			}
			// The shape list uses the same frameListener as the background list.
			recyclerView4.setAdapter(new ItemAdapter(this, frameListener));

			LinearLayout linearLayout1 = findViewById(R.id.shape_btn);
			// Button selectors here are shape 0, background 1, brightness 2, photo 3 and next 4,
			// which is not the collage screen's order.
			linearLayout1.setOnClickListener(new PhotoFrameClickListener(this, 0));
			LinearLayout linearLayout2 = findViewById(R.id.bg_btn);
			linearLayout2.setOnClickListener(new PhotoFrameClickListener(this, 1));
			LinearLayout linearLayout3 = findViewById(R.id.bright_btn);
			linearLayout3.setOnClickListener(new PhotoFrameClickListener(this, 2));
			LinearLayout linearLayout4 = findViewById(R.id.photo_btn);
			linearLayout4.setOnClickListener(new PhotoFrameClickListener(this, 3));
			LinearLayout linearLayout5 = findViewById(R.id.next_btn);
			linearLayout5.setOnClickListener(new PhotoFrameClickListener(this, 4));

			SeekBar seekBar = this.brightSeekBar;
			if (seekBar == null) {
				Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
				throw null;
			}
			// This is set while the default max of 100 is still in place; setMax(100) below keeps
			// it at 25.
			seekBar.setProgress(25);

			SeekBar seekBar1 = this.brightSeekBar;
			if (seekBar1 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
				throw null;
			}
			seekBar1.setMax(100);

			SeekBar seekBar2 = this.brightSeekBar;
			if (seekBar2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("brightSeekBar");
				throw null;
			}
			// Selector 1 picks the frame-screen behaviour of SeekBarListener.
			seekBar2.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

			// Shapes are loaded before the picker opens.
			PhotoEffects.loadShapes(this);
			selectPhoto();

		} catch (Exception e) {
			String message = ExceptionsKt.stackTraceToString(e);
			// report the failure in the background
			try {
				GlobalScope scope = GlobalScope.INSTANCE;
				Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoFrameActivity-onCreate()", this, message, null));
				BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
			} catch (Exception ignored) {
			}
		}
	}

	public final void selectPhoto() {
		try {
			// ACTION_PICK with no ALLOW_MULTIPLE extra, so a single image is returned to
			// pickPhotoLauncher's handler.
			Intent intent = new Intent("android.intent.action.PICK");
			intent.setType("image/*");
			// Grants read and write permission on the returned URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			this.pickPhotoLauncher.launch(intent);
		} catch (Exception e) {
			String message = ExceptionsKt.stackTraceToString(e);
			// report the failure in the background
			try {
				GlobalScope scope = GlobalScope.INSTANCE;
				// Same background reporting as in onCreate, tagged with selectPhoto.
				Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("PhotoFrameActivity-selectPhoto()", this, message, null));
				BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
			} catch (Exception ignored) {
			}
		}
	}

	// Draws the layer over the source with MULTIPLY blending, then the image on top.
	public static Bitmap multiplyLayers(Bitmap sourceBitmap, Bitmap bitmap2, Bitmap bitmap3) {
		// The output always has the source's size. The other two bitmaps are drawn unscaled at the
		// origin, so any part beyond these bounds is cut off, and a smaller one covers only the
		// top-left area.
		Bitmap bitmap4 = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Intrinsics.checkNotNullExpressionValue(bitmap4, "createBitmap(sourceBitma… Bitmap.Config.ARGB_8888)");
		Canvas canvas = new Canvas(bitmap4);
		canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
		Paint paint = new Paint();
		// MULTIPLY multiplies each channel of the layer with what is already drawn, divided by
		// 255. For example, 200 × 128 / 255 gives about 100, so the result can only darken.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
		// The third bitmap is drawn with the default SRC_OVER blend, on top of the multiplied
		// result.
		canvas.drawBitmap(bitmap3, 0.0f, 0.0f, null);
		return bitmap4;
	}

}
