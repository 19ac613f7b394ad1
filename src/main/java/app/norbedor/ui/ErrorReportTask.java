/*
 * Posts an error report over HTTPS as a URL-encoded form body. It yields true on success or when
 * the report is skipped, and false on any failure. It is a Kotlin suspend lambda: invoke builds a
 * fresh copy bound to the given continuation through create, then runs invokeSuspend, which does
 * all its work without suspending. The shared PhotoEffects.lastReportedClass is updated only after
 * a report goes through, so a failed send leaves it unchanged and the same class can be retried.
 */
package app.norbedor.ui;

import android.content.Context;
import android.os.Build;

import com.ixritro.kids.girl.saree.photo.suit.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String className;
    public final Context context;
    public final String errorMessage;

    public ErrorReportTask(String className, Context context, String errorMessage, Continuation continuation) {
        super(2, continuation);
        this.className = className;
        this.context = context;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver object is ignored; only the captured tag, context and message are carried
        // into the new instance.
        return new ErrorReportTask(this.className, this.context, this.errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorReportTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // report each class only once in a row
            if (!Objects.equals(PhotoEffects.lastReportedClass, className)) {
                StringBuilder sb = new StringBuilder();
                // The body is key=value pairs joined by &, each part URL-encoded, for example
                // ClassName=NorbeDorActivity-nextBtn.
                sb.append(URLEncoder.encode("AppName", "UTF-8"));
                sb.append("=");
                // The app name gets the installed version name appended in parentheses;
                // getPackageInfo can throw NameNotFoundException, which lands in the catch and
                // returns false.
                sb.append(URLEncoder.encode(context.getResources().getString(R.string.app_name) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")", "UTF-8"));
                sb.append("&");
                sb.append(URLEncoder.encode("ClassName", "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(className, "UTF-8"));
                sb.append("&");
                sb.append(URLEncoder.encode("Error", "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(this.errorMessage, "UTF-8"));
                sb.append("&");
                sb.append(URLEncoder.encode("APILevel", "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8"));
                URLConnection openConnection = new URL("https://app-reports.example/error.php").openConnection();
                // Output mode makes the HTTP connection send the body as a POST.
                openConnection.setDoOutput(true);
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openConnection.getOutputStream())) {
                    outputStreamWriter.write(sb.toString());
                    outputStreamWriter.flush();
                }
                // Opening the response stream completes the request; the body is closed unread,
                // but an HTTP error status throws here and ends in the false path.
                new BufferedReader(new InputStreamReader(openConnection.getInputStream())).close();

                PhotoEffects.lastReportedClass = className;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
