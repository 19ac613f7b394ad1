/*
 * Counts how many times it runs and reports that count to a remote endpoint, running as a
 * coroutine suspend lambda. Each run raises an integer in the app's private preferences. It then
 * builds a form-encoded body with the app label and version, package name, count and SDK level,
 * posts it, and yields true or false. The preferences handle is shared through the static
 * PhotoEffects.prefs.
 */
package app.norbedor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ixritro.kids.girl.saree.photo.suit.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * invoke builds a fresh instance for the given continuation through create and runs invokeSuspend
 * on it. The first argument of invoke is not used.
 */
public final class ViewCountReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Kept so that create can pass the same context to each new instance.
     */
    public final Context context;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewCountReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Increments the stored view count and posts it with app details; returns whether the post went through.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any counting is done.
        ResultKt.throwOnFailure(obj);
        boolean posted = false;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            PhotoEffects.prefs = sharedPreferences;
            // The default of 0 means the first run stores 1.
            int views = PhotoEffects.prefs.getInt("view", 0) + 1;
            // apply writes to disk later but updates the in-memory value at once, so the read when
            // building the View field sees the new count. The increment stays even if the post
            // later fails.
            PhotoEffects.prefs.edit().putInt("view", views).apply();
            StringBuilder sb = new StringBuilder();
            sb.append(URLEncoder.encode("AppName", "UTF-8"));
            sb.append("=");
            // Combines label and version, so "Demo" at version "2.1" becomes "Demo (2.1)" and is
            // encoded as "Demo+%282.1%29".
            sb.append(URLEncoder.encode(context.getResources().getString(R.string.app_name) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")", "UTF-8"));
            sb.append("&");
            sb.append(URLEncoder.encode("PackageName", "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(context.getPackageName(), "UTF-8"));
            sb.append("&");
            sb.append(URLEncoder.encode("View", "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(String.valueOf(PhotoEffects.prefs.getInt("view", 0)), "UTF-8"));
            sb.append("&");
            sb.append(URLEncoder.encode("APILevel", "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "UTF-8"));
            // Turning on output makes an HTTP connection send the body as a POST.
            URLConnection openConnection = new URL("https://analytics.example/stats/view.php").openConnection();
            openConnection.setDoOutput(true);
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openConnection.getOutputStream())) {
                outputStreamWriter.write(sb.toString());
                outputStreamWriter.flush();
            }
            // Opening the input stream waits for the server's reply; an error status throws here
            // and gives false. The reply body is closed without being read.
            new BufferedReader(new InputStreamReader(openConnection.getInputStream())).close();
            posted = true;
            return posted;
        } catch (Exception unused) {
            // Any exception, from the package lookup through the network, yields false, returned
            // boxed as an Object.
            return posted;
        }
    }

    public ViewCountReporter(Context context, Continuation continuation) {
        // The 2 is the arity, which matches Function2.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewCountReporter(this.context, continuation);
    }
}
