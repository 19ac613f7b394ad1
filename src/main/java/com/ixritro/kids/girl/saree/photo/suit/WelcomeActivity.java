/*
 * On creation it starts background data loading, stores the usable screen width in PhotoEffects
 * for later screens, sizes two logo images, and then checks the launching intent for an app name
 * and link. With a usable link it opens that link and finishes; otherwise it may start a preload
 * when the saved minute has changed and requests an interstitial ad. Both methods report errors
 * through the same pair of report coroutines. The shared preferences must be assigned in onCreate
 * before checkNotification reads them.
 */
package com.ixritro.kids.girl.saree.photo.suit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;

import app.norbedor.ui.ActivityCallback;
import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.LoadDataCoroutine;
import app.norbedor.ui.PhotoEffects;
import app.norbedor.ui.ReportAwaiter;

import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.activity.ComponentActivity;

public final class WelcomeActivity extends ComponentActivity {

    /**
     * Neither method here writes this field; the ad load in checkNotification sends its result to
     * an ActivityCallback built with this activity.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_welcome);

            // Data loading runs on the IO dispatcher in a new scope not tied to this activity,
            // alongside the rest of onCreate, which does not wait for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(this, null));

            // Must be set before checkNotification, which reads and writes the MINUTE key through
            // this static field.
            PhotoEffects.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

            int screenWidth;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                // Insets are read ignoring visibility, so system bar space is subtracted even when
                // the bars are hidden: a 2400 px wide window with a 126 px bar on the right gives
                // 2274.
                Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars());

                screenWidth = windowMetrics.getBounds().width() - insets.left - insets.right;
                windowMetrics.getBounds().height();

            } else {

                // Before API 30 the default display's metrics are used, with nothing subtracted
                // for system bars.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                screenWidth = displayMetrics.widthPixels;

            }

            // NorbeDorActivity sizes its toolbar icons from this value, so it must be set before
            // that screen opens.
            PhotoEffects.maxWidth = screenWidth;

            // The logo and icon become squares half the stored width: 1080 px gives 540 px each.
            int side = PhotoEffects.maxWidth / 2;

            ImageView icon = findViewById(R.id.logo);
            ImageView icon2 = findViewById(R.id.icon);

            icon.getLayoutParams().width = side;
            icon.getLayoutParams().height = side;

            icon2.getLayoutParams().width = side;
            icon2.getLayoutParams().height = side;


            // If any earlier step throws, this check is skipped entirely.
            checkNotification();

        } catch (Exception error) {
            String errorMessage = ExceptionsKt.stackTraceToString(error);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("WelcomeActivity-onCreate()", this, errorMessage, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception ignored) {
            }
        }

    }

    public final void checkNotification() {
        try {
            // String.valueOf turns a missing extra into the four-letter text null, which fails the
            // length check below, so an intent without these extras takes the else branch.
            String title = String.valueOf(getIntent().getStringExtra("appName"));
            String link = String.valueOf(getIntent().getStringExtra("appUrl"));

            title = StringsKt.trim(title).toString();
            link = StringsKt.trim(link).toString();

            String currentPkg = getPackageName();

            // Both trimmed values must be longer than five characters, and the link must not
            // contain this app's package name, compared case-sensitively.
            if (title.length() > 5 && link.length() > 5 && !StringsKt.contains(link, currentPkg, false)) {

                try {
                    // The first attempt pins the view intent to one package; if no activity there
                    // can handle it, the ActivityNotFoundException branch retries with any app
                    // that can view the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                } catch (Exception ignore) {
                    // Any other failure opens a fixed page instead. An exception thrown by either
                    // fallback start is not caught here; it goes to the outer catch, is reported,
                    // and finish is not reached.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    startActivity(intent);
                }

                // Finish activity after intent is handled
                finish();

            } else {

                // Only the minute of the hour, 0 to 59, is saved and compared: with 14 saved,
                // opening at 10:14 or 11:14 skips the preload, while 10:15 saves 15 and preloads.
                // Because the default is 0, a first launch during minute 0 also skips it.
                int mins = PhotoEffects.prefs.getInt("MINUTE", 0);
                int hour_24 = Calendar.getInstance().get(Calendar.MINUTE);

                if (mins != hour_24) {
                    PhotoEffects.prefs.edit().putInt("MINUTE", hour_24).apply();
                    PhotoEffects.startPreload(this);
                }

                // Load Interstitial Ad
                String adUnitId = getResources().getString(R.string.admob_interstitial_id);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // The ad loads asynchronously, and its result goes to the callback rather than
                // back to this method.
                InterstitialAd.load(this, adUnitId, new AdRequest(requestBuilder), new ActivityCallback(this, 2));

            }

        } catch (Exception error) {
            // Same reporting path as onCreate, labelled with this method's name.
            String errorMessage = ExceptionsKt.stackTraceToString(error);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("WelcomeActivity-checkNotification", this, errorMessage, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
            } catch (Exception ignored) {
            }
        } finally {
            // The finally block runs on every path: after finish, after the ad request, and after
            // a reported error.
            FirebaseMessaging.getInstance().g();
        }
    }
}
