/*
 * Handles taps on ItemAdapter rows and picks the action from kind. Kind 0 opens PhotoActivity for
 * the tapped image path, using the adapter's AlbumActivity. Any other kind opens the AppInfo url
 * in the store app package and falls back to any viewer if that app is absent. Other failures turn
 * the stack trace into text, which ErrorReportTask reports in the background.
 */
package app.norbedor.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AppClickListener implements View.OnClickListener {

    /**
     * 0 selects the photo action and every other value the app-link action; kind also fixes what
     * type payload and owner.callback must have.
     */
    public final int kind;
    public final ItemAdapter owner;
    /**
     * A String path when kind is 0, otherwise an AppInfo; the casts in onClick throw if the type
     * does not match kind.
     */
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ItemAdapter adapterPhoto = owner;
                final String path = (String) payload;
                Intrinsics.checkNotNullParameter(adapterPhoto, "this$0");
                Intrinsics.checkNotNullParameter(path, "$path");
                // For kind 0 the adapter's callback must be an AlbumActivityHolder; this cast sits
                // outside the try, so a mismatch escapes onClick.
                final AlbumActivityHolder callbackPhoto = (AlbumActivityHolder) adapterPhoto.callback;

                final Context activityPhoto = callbackPhoto.activity;
                try {
                    Intent intent = new Intent(activityPhoto, PhotoActivity.class);
                    intent.putExtra("path", path);
                    // Any failure to start the screen is swallowed, and the tap then has no
                    // visible effect.
                    activityPhoto.startActivity(intent);
                } catch (Exception e) {

                }
                break;
            default:
                ItemAdapter adapterApp = owner;
                final AppInfo app = (AppInfo) payload;
                Intrinsics.checkNotNullParameter(adapterApp, "this$0");
                Intrinsics.checkNotNullParameter(app, "$app");
                final MainActivityHolder callback = (MainActivityHolder) adapterApp.callback;

                final Context activity = callback.activity;
                final String url = app.url;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Limiting the intent to the store package opens the link in that app; if it
                    // is not installed, startActivity throws ActivityNotFoundException.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Retries without a package so any installed app that handles the url can open
                    // it.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                } catch (Exception exception) {
                    // Failures other than a missing activity end up here; the text is tagged with
                    // a call-site name before it is reported.
                    String errorText = ExceptionsKt.stackTraceToString(exception);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    try {
                        // report the failure in the background, then hand the result on to the main dispatcher
                        GlobalScope scope = GlobalScope.INSTANCE;
                        // With EmptyCoroutineContext async runs on the default dispatcher, and
                        // GlobalScope ties the report to no lifecycle, so it does not stop with
                        // the activity.
                        Deferred report = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("MainActivity-appSelected()", activity, errorText, null));
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(report, null));
                    } catch (Exception unused) {

                    }
                    return;
                }
        }
    }

    /**
     * Arguments come in the order owner, payload, kind, which differs from the field order.
     */
    public AppClickListener(ItemAdapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
