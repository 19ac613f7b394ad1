/*
 * Builds the home screen: an adaptive banner ad, a horizontal list driven by ItemAdapter and
 * MainActivityHolder, and six square buttons, each given a MenuClickListener with its own index
 * from 0 to 5. If any setup step throws, the stack trace goes to ErrorReportTask in a GlobalScope
 * coroutine. A second coroutine on the main dispatcher runs ReportAwaiter on the resulting
 * Deferred. The back-press callback is registered in finally, so it is added whether or not setup
 * succeeded. On Android 13 and later, onResume requests the notification permission each time it
 * is still missing.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FinishOnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.ItemAdapter;
import app.norbedor.ui.MainActivityHolder;
import ui.MenuClickListener;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.ReportAwaiter;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class MainActivity extends ComponentActivity {

    public FrameLayout adContainerView;
    public ImageView norbeDorBtn;
    public ImageView photoFrameBtn;
    public ImageView photoMixBtn;
    public ImageView photoCollageBtn;
    public ImageView photoOnPhotoBtn;
    public ImageView photoAlbumBtn;

    public RecyclerView appsRecyclerView;

    /**
     * Created when the activity object is constructed, before onCreate runs, and holds a reference
     * to this activity for the list adapter.
     */
    public final MainActivityHolder appsAdapterListener = new MainActivityHolder(MainActivity.this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_main);

            adContainerView = findViewById(R.id.ad_view_container);

            AdView adView = new AdView(MainActivity.this);
            adContainerView.addView(adView);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            adView.setAdSize(getAdSize());

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            appsRecyclerView = findViewById(R.id.app_recyclerview);
            // The list scrolls horizontally, and the false flag keeps items in normal, not
            // reversed, order.
            appsRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this,LinearLayoutManager.HORIZONTAL,false));

            final ItemAdapter itemAdapter = new ItemAdapter(MainActivity.this,appsAdapterListener);

            appsRecyclerView.setAdapter(itemAdapter);

            norbeDorBtn = findViewById(R.id.photo_suit_btn);
            photoFrameBtn = findViewById(R.id.photo_frame_btn);
            photoMixBtn = findViewById(R.id.photo_mix_btn);
            photoCollageBtn = findViewById(R.id.photo_collage_btn);
            photoOnPhotoBtn = findViewById(R.id.photo_on_photo_btn);
            photoAlbumBtn = findViewById(R.id.photo_album_btn);

            // Each button becomes a square one fifth of PhotoEffects.maxWidth. Integer division
            // drops the remainder, so 1080 gives 216 and 1084 also gives 216. Setting the layout
            // params before the first layout pass means they take effect without a requestLayout
            // call.
            final int maxWidth = PhotoEffects.maxWidth/5;

            norbeDorBtn.getLayoutParams().width = maxWidth;
            norbeDorBtn.getLayoutParams().height = maxWidth;

            photoFrameBtn.getLayoutParams().width = maxWidth;
            photoFrameBtn.getLayoutParams().height = maxWidth;

            photoMixBtn.getLayoutParams().width = maxWidth;
            photoMixBtn.getLayoutParams().height = maxWidth;

            photoCollageBtn.getLayoutParams().width = maxWidth;
            photoCollageBtn.getLayoutParams().height = maxWidth;

            photoOnPhotoBtn.getLayoutParams().width = maxWidth;
            photoOnPhotoBtn.getLayoutParams().height = maxWidth;

            photoAlbumBtn.getLayoutParams().width = maxWidth;
            photoAlbumBtn.getLayoutParams().height = maxWidth;

            // The index passed to MenuClickListener is what tells the buttons apart. The order
            // differs from the field order: the mix button gets 1 and the frame button gets 2.
            norbeDorBtn.setOnClickListener(new MenuClickListener(MainActivity.this,0));

            photoMixBtn.setOnClickListener(new MenuClickListener(MainActivity.this,1));

            photoFrameBtn.setOnClickListener(new MenuClickListener(MainActivity.this,2));

            photoCollageBtn.setOnClickListener(new MenuClickListener(MainActivity.this,3));

            photoOnPhotoBtn.setOnClickListener(new MenuClickListener(MainActivity.this,4));

            photoAlbumBtn.setOnClickListener(new MenuClickListener(MainActivity.this,5));
        }
        catch(Exception e) {
            // Report the failure in the background
            final String stackTrace = ExceptionsKt.stackTraceToString(e);
            // Any failure while starting the report coroutines is swallowed and does not propagate
            // out of onCreate.
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // GlobalScope ties the report to no lifecycle, so it can outlive this activity.
                // CoroutineStart.DEFAULT schedules ErrorReportTask at once, and
                // EmptyCoroutineContext leaves it on the default dispatcher.
                Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("MainActivity-onCreate()",MainActivity.this,stackTrace,null));
                // The awaiter runs on the main dispatcher and waits on the Deferred created just
                // above, so the report's outcome is handled on the UI thread.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred,null));
            }
            catch(Exception ignore) {
            }
        }
        finally {
            // Runs in finally, so back handling is registered even when the layout or ad setup
            // threw.
            initBackCallback();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the check is skipped on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                final String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
                // Request code 100 tags this request in the permission result callback. onResume
                // runs again after the system dialog closes, so a denial leads to a fresh request
                // on every resume until the permission is granted or the system stops showing the
                // dialog.
                ActivityCompat.requestPermissions(this,perms,100);
            }
        }
    }

    /**
     * Takes the window width in pixels, divides it by density to get dp and truncates the result
     * to an int. For example, 720 px at density 2.0 gives 360 dp. Returns an anchored adaptive
     * banner size for the current orientation at that width.
     */
    public final AdSize getAdSize() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        else {
            widthPixels = displayMetrics.widthPixels;
        }

        final float density = displayMetrics.density;
        final int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this,adWidth);
    }

    /**
     * The callback is bound to this activity as its lifecycle owner, so the dispatcher removes it
     * when the activity is destroyed.
     */
    public final void initBackCallback() {

        getOnBackPressedDispatcher().addCallback(MainActivity.this,new FinishOnBackPressedCallback(MainActivity.this));
    }
}
