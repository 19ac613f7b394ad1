/*
 * Shows the cached photo inside a frame whose height the caller sets as a multiple of the screen
 * width. All of onCreate's setup sits in one try, so an exception stops the remaining steps and is
 * sent as a report with the onCreate tag. The cancel and ok buttons share CropClickListener, told
 * apart by 0 and 1.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.norbedor.ui.CropClickListener;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.ReportAwaiter;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.activity.ComponentActivity;

/**
 * Shows cacheDir/temp.jpg in a frame as wide as the screen and "height" times as tall. The
 * photo fills the frame centre-cropped; CropClickListener saves the frame or closes the screen.
 */
public final class CropActivity extends ComponentActivity {
    public FrameLayout layoutSaving;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_crop);
            this.layoutSaving = findViewById(R.id.layout_saving);
            // The frame keeps the aspect the caller asks for: 1 : height.
            int width = getResources().getDisplayMetrics().widthPixels;
            this.layoutSaving.getLayoutParams().width = width;
            // Example: a 1080-pixel screen with height 1.5 gives a 1620-pixel frame. Without the
            // extra, the default 1.0 makes it square, and the cast drops any fraction.
            this.layoutSaving.getLayoutParams().height = (int) (width * getIntent().getFloatExtra("height", 1.0f));
            ImageView photo = findViewById(R.id.photo);
            // decodeFile returns null for a missing or unreadable temp.jpg, and the image view is
            // then left empty rather than failing.
            photo.setImageBitmap(BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/temp.jpg"));
            findViewById(R.id.cancel_btn).setOnClickListener(new CropClickListener(this, 0));
            findViewById(R.id.ok_btn).setOnClickListener(new CropClickListener(this, 1));
        } catch (Exception e) {
            String message = ExceptionsKt.stackTraceToString(e);
            // report the failure in the background
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // With an empty context the report runs on Dispatchers.Default, and the
                // main-thread awaiter below waits for it.
                Deferred pendingResult = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("CropActivity-onCreate()", this, message, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(pendingResult, null));
            } catch (Exception ignored) {
            }
        }
    }
}
