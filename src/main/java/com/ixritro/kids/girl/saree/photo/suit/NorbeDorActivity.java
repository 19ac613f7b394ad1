/*
 * Sets up a screen that layers a background image, a dress image and a masked photo, and shows a
 * banner ad above them. Background and dress choices come from two horizontal lists whose adapters
 * get the same NorbeDorHelper as the touch listener on the background. The photo is read from
 * photo.png in the cache directory, and a border drawable is stretched over it. Toolbar icon sizes
 * come from PhotoEffects.maxWidth, which must already hold the screen width. Any failure during
 * setup is turned into a stack-trace string and handed to a background report task.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.ixritro.framedesign.MaskableFrameLayout;

import app.norbedor.ui.BgOverlayAdapter;
import app.norbedor.ui.DressAdapter;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.NorbeDorClickListener;
import app.norbedor.ui.NorbeDorHelper;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.NorbeDorResultHandler;
import app.norbedor.ui.NorbeDorTouchListener;
import app.norbedor.ui.ReportAwaiter;
import app.norbedor.ui.SeekBarListener;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class NorbeDorActivity extends ComponentActivity {

    public static final int defaultIndex;

    public ImageView bgView;
    public LinearLayout bgBtn;
    public ImageView dressView;
    public LinearLayout dressBtn;
    public RecyclerView bgRecyclerView;
    public RecyclerView dressRecyclerView;
    public LinearLayout photoBtn;
    public ImageView photoBorderView;
    public LinearLayout brightBtn;
    public LinearLayout nextBtn;
    public LinearLayout bgLayout;
    public LinearLayout dressLayout;
    public LinearLayout brightLayout;
    public FrameLayout layoutForSaving;
    public FrameLayout adContainerView;
    public Bitmap photoBitmap;
    public ImageView photoView;
    public MaskableFrameLayout maskLayout;
    public NorbeDorTouchListener touchNorbedor;
    /**
     * Created once per activity and passed to both list adapters and to the touch listener, so all
     * three work with the same object.
     */
    public final NorbeDorHelper selectionHandler = new NorbeDorHelper(this);
    public SeekBar brightSeekBar;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later, such as from a click, throws. The
     * background launcher below uses the same handler class and differs only by the int argument.
     */
    public final ActivityResultLauncher photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NorbeDorResultHandler(this, 0));

    static {
        defaultIndex = 0;
    }
    public final ActivityResultLauncher bgPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NorbeDorResultHandler(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nearly all setup sits in one try, so an exception at any step skips every later step;
        // for example, a failing view lookup leaves the buttons below without click listeners.
        try {
            setContentView(R.layout.activity_norbedor);

            adContainerView = findViewById(R.id.ad_view_container);
            BaseAdView adView = new AdView(this);
            adContainerView.addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Before API 30 the width comes from the resource display metrics; from API 30 on it
            // is the current window bounds, which include any area under the system bars.
            int screenWidth = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    ? displayMetrics.widthPixels
                    : getWindowManager().getCurrentWindowMetrics().getBounds().width();

            // Adaptive banners take a width in dp, so pixels are divided by density: 1080 px at
            // density 2.75 gives 392.7, truncated to 392 dp.
            int adWidth = (int) (screenWidth / displayMetrics.density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(requestBuilder));

            photoView = findViewById(R.id.photo);
            photoBorderView = findViewById(R.id.photo_border);
            maskLayout = findViewById(R.id.mask);
            bgView = findViewById(R.id.bg);
            dressView = findViewById(R.id.dress);

            photoBtn = findViewById(R.id.photoBtn);
            bgBtn = findViewById(R.id.bgBtn);
            dressBtn = findViewById(R.id.dressBtn);
            brightBtn = findViewById(R.id.brightBtn);
            nextBtn = findViewById(R.id.nextBtn);

            layoutForSaving = findViewById(R.id.layoutforsaving);
            bgLayout = findViewById(R.id.bg_layout);
            dressLayout = findViewById(R.id.dress_layout);
            brightLayout = findViewById(R.id.bright_layout);

            // All three option panels start hidden, so only the toolbar shows until something
            // changes their visibility.
            bgLayout.setVisibility(View.GONE);
            dressLayout.setVisibility(View.GONE);
            brightLayout.setVisibility(View.GONE);

            bgRecyclerView = findViewById(R.id.bgRecyclerView);
            dressRecyclerView = findViewById(R.id.dressRecyclerView);
            brightSeekBar = findViewById(R.id.bright_seekbar);
            touchNorbedor = new NorbeDorTouchListener(this, selectionHandler);

            // Each toolbar icon becomes a square one tenth of the stored screen width: 1080 px
            // gives 108 px, and integer division means 1085 px also gives 108.
            int side = PhotoEffects.maxWidth / 10;

            ImageView icon = findViewById(R.id.photo_icon);
            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;
            icon = findViewById(R.id.bg_icon);
            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;
            icon = findViewById(R.id.dress_icon);
            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;
            icon = findViewById(R.id.bright_icon);
            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;
            icon = findViewById(R.id.next_icon);
            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;

//load bg

            bgView.setBackgroundResource(R.drawable.bg_01);

            bgRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            bgRecyclerView.setAdapter(new BgOverlayAdapter(this, selectionHandler));


//load dress

            dressView.setBackgroundResource(R.drawable.dress_01);
            // The dress and the mask are both set to their first resource here, so the starting
            // dress and the photo's clipping shape are set up together.
            maskLayout.setMask(R.drawable.mask_01);

            dressRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            dressRecyclerView.setAdapter(new DressAdapter(this, selectionHandler));

            // These matrices are static on the touch listener, so they are replaced with fresh
            // identity matrices here; otherwise a transform left by an earlier instance of this
            // screen would carry over.
            NorbeDorTouchListener.currentMatrix = new Matrix();
            NorbeDorTouchListener.savedMatrix = new Matrix();

            // Only the background view receives touch events.
            bgView.setOnTouchListener(touchNorbedor);

            try {

//load photo

                photoBitmap = BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/photo.png");
                photoView.setImageBitmap(photoBitmap);

                Bitmap border = BitmapFactory.decodeResource(getResources(), R.drawable.border_300x450);

                // The border is stretched, with filtering, to the photo's exact pixel size so it
                // lines up over the photo whatever the drawable's own size.
                Bitmap scaledborder = Bitmap.createScaledBitmap(border, photoBitmap.getWidth(), photoBitmap.getHeight(), true);
                photoBorderView.setImageBitmap(scaledborder);


            } catch (Exception ignored) {
            }

            // The starting value is set before the listener is attached, so it does not trigger a
            // change callback.
            brightSeekBar.setProgress(25);
            brightSeekBar.setMax(100);
            brightSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));

            // All five buttons share one listener class and are told apart by an int code: 0
            // photo, 1 background, 2 brightness, 3 dress, 4 next.
            photoBtn.setOnClickListener(new NorbeDorClickListener(this, 0));

            bgBtn.setOnClickListener(new NorbeDorClickListener(this, 1));

            brightBtn.setOnClickListener(new NorbeDorClickListener(this, 2));

            dressBtn.setOnClickListener(new NorbeDorClickListener(this, 3));

            nextBtn.setOnClickListener(new NorbeDorClickListener(this, 4));

        } catch (Exception error) {
            // The stack trace is turned into text so it can be passed to a coroutine that runs
            // after this method returns.
            String errorMessage = ExceptionsKt.stackTraceToString(error);
            // If starting either coroutine throws, the failure is dropped, so reporting an error
            // cannot itself crash onCreate.
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // The report runs as an async job in GlobalScope, so it is not tied to this
                // activity; with an empty context it runs on the default dispatcher. A second
                // coroutine on the main thread receives its Deferred through ReportAwaiter.
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("NorbeDorActivity-onCreate()", this, errorMessage, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception ignored) {
            }
        }

    }


}
