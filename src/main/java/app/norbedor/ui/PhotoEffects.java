/*
 * Holds shared static image-editing state and the helpers that fill or use it: a RenderScript
 * Gaussian blur, ten mask/frame bitmap pairs decoded from resources, a list of named colour-matrix
 * filters, a downscaled rounded-corner photo with a white border, and a plain stream copy.
 * loadShapes and loadFilters each replace their list with a new one before filling it, so callers
 * reading shapes or filters see the most recent load. Failures are not thrown to callers in most
 * methods: blurBitmap, loadShapes and startPreload start an async task whose Deferred result is
 * awaited by ReportAwaiter on the main dispatcher, while loadFilters passes its stack trace to
 * LibraryCallbacks instead.
 */
package app.norbedor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ixritro.kids.girl.saree.photo.suit.R;
import com.ixritro.kids.girl.saree.photo.suit.WelcomeActivity;

import imaging.LibraryCallbacks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PhotoEffects {

    public static int selectedIndex;

    /**
     * Filled by loadShapes with BitmapPair entries in resource order, shape_01 through shape_10,
     * each holding the mask bitmap first and the frame bitmap second.
     */
    public static ArrayList shapes = new ArrayList();

    public static SharedPreferences prefs = null;

    /**
     * Filled by loadFilters with ColorMatrixHolder entries; "Original" (an identity matrix) is at
     * index 0, and list position follows the order of the add calls.
     */
    public static ArrayList filters = new ArrayList();

    public static String lastReportedClass = "";

    public static List pendingItems = new ArrayList();

    public static List items = new ArrayList();

    /**
     * Used by roundCornerPhoto as the divisor for its integer downscale factor; only the width
     * feeds that factor.
     */
    public static int maxWidth = 480;

    public static int maxHeight = 480;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        float clampedRadius;
        Intrinsics.checkNotNullParameter(context, "context");
        // The output copies the source size and config and is created outside the try block, so a
        // failure here goes to the caller instead of falling back to the source.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Intrinsics.checkNotNullExpressionValue(outBitmap, "createBitmap(bitmap.widt\u2026ap.height, bitmap.config)");
        // ScriptIntrinsicBlur accepts radii in (0, 25], so out-of-range values are clamped: a
        // radius of 0 becomes 0.1 and 40 becomes 25.
        if (radius <= 0.0f) {
            clampedRadius = 0.1f;
        } else if (radius > 25.0f) {
            clampedRadius = 25.0f;
        } else {
            clampedRadius = radius;
        }
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, outBitmap);
            // U8_4 means four bytes per pixel, which matches ARGB_8888 bitmaps; both allocations
            // share the source config.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(clampedRadius);
            script.setInput(input);
            script.forEach(output);
            // The blur writes into the output Allocation, not the bitmap, so the pixels must be
            // copied back before outBitmap holds the result.
            output.copyTo(outBitmap);
            return outBitmap;
        } catch( Exception e) {
            String stackTrace = ExceptionsKt.stackTraceToString(e);
            try {
                // report the error in the background, then handle the result on the main dispatcher
                GlobalScope scope = GlobalScope.INSTANCE;
                Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("AppConstant-blurBitmap()", context, stackTrace, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
            } catch( Exception e2) {
            }

            // On any RenderScript failure the caller gets the source itself, unblurred.
            return bitmap;
        } finally {
            // Runs on both the success and failure returns; rs stays null if RenderScript.create
            // itself threw.
            if (rs != null) {
                rs.destroy();
            }
        }

    }

    public static void loadShapes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The list is replaced before any decode, so if one decode fails, shapes keeps only
            // the pairs added before the failure.
            shapes = new ArrayList();
            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_01_mask);
            // A null decode result makes this check throw a NullPointerException, which the catch
            // below turns into a background report.
            Intrinsics.checkNotNullExpressionValue(bitmap1, "decodeResource(context.r\u2026R.drawable.shape_01_mask)");
            Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_01_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap2, "decodeResource(context.r\u2026.drawable.shape_01_frame)");
            shapes.add(new BitmapPair(bitmap1, bitmap2));
            Bitmap bitmap3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_02_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap3, "decodeResource(context.r\u2026R.drawable.shape_02_mask)");
            Bitmap bitmap4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_02_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap4, "decodeResource(context.r\u2026.drawable.shape_02_frame)");
            shapes.add(new BitmapPair(bitmap3, bitmap4));
            Bitmap bitmap5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_03_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap5, "decodeResource(context.r\u2026R.drawable.shape_03_mask)");
            Bitmap bitmap6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_03_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap6, "decodeResource(context.r\u2026.drawable.shape_03_frame)");
            shapes.add(new BitmapPair(bitmap5, bitmap6));
            Bitmap bitmap7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_04_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap7, "decodeResource(context.r\u2026R.drawable.shape_04_mask)");
            Bitmap bitmap8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_04_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap8, "decodeResource(context.r\u2026.drawable.shape_04_frame)");
            shapes.add(new BitmapPair(bitmap7, bitmap8));
            Bitmap bitmap9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_05_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap9, "decodeResource(context.r\u2026R.drawable.shape_05_mask)");
            Bitmap bitmap10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_05_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap10, "decodeResource(context.r\u2026.drawable.shape_05_frame)");
            shapes.add(new BitmapPair(bitmap9, bitmap10));
            Bitmap bitmap11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_06_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap11, "decodeResource(context.r\u2026R.drawable.shape_06_mask)");
            Bitmap bitmap12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_06_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap12, "decodeResource(context.r\u2026.drawable.shape_06_frame)");
            shapes.add(new BitmapPair(bitmap11, bitmap12));
            Bitmap bitmap13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_07_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap13, "decodeResource(context.r\u2026R.drawable.shape_07_mask)");
            Bitmap bitmap14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_07_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap14, "decodeResource(context.r\u2026.drawable.shape_07_frame)");
            shapes.add(new BitmapPair(bitmap13, bitmap14));
            Bitmap bitmap15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_08_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap15, "decodeResource(context.r\u2026R.drawable.shape_08_mask)");
            Bitmap bitmap16 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_08_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap16, "decodeResource(context.r\u2026.drawable.shape_08_frame)");
            shapes.add(new BitmapPair(bitmap15, bitmap16));
            Bitmap bitmap17 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_09_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap17, "decodeResource(context.r\u2026R.drawable.shape_09_mask)");
            Bitmap bitmap18 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_09_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap18, "decodeResource(context.r\u2026.drawable.shape_09_frame)");
            shapes.add(new BitmapPair(bitmap17, bitmap18));
            Bitmap bitmap19 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_10_mask);
            Intrinsics.checkNotNullExpressionValue(bitmap19, "decodeResource(context.r\u2026R.drawable.shape_10_mask)");
            Bitmap bitmap20 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_10_frame);
            Intrinsics.checkNotNullExpressionValue(bitmap20, "decodeResource(context.r\u2026.drawable.shape_10_frame)");
            shapes.add(new BitmapPair(bitmap19, bitmap20));
        } catch( Exception exception) {
            String stackTrace = ExceptionsKt.stackTraceToString(exception);
            try {
                GlobalScope scope = GlobalScope.INSTANCE;
                // Same background report pattern as in blurBitmap. Errors from launching it are
                // dropped, so loading never throws to the caller.
                Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("AppConstant-loadShapes()", context, stackTrace, null));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
            } catch( Exception e) {
            }
        }


    }

    public static void startPreload(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            GlobalScope scope = GlobalScope.INSTANCE;
            // Starts ViewCountReporter and passes its deferred result to ReportAwaiter. Any
            // launch failure is ignored, so the caller never sees an exception.
            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewCountReporter(context, null));
            // The async task runs on the default context; only the awaiting coroutine is placed on
            // the main dispatcher.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
        } catch( Exception e) {
        }
    }

    /**
     * Copies until end of stream in 1 KB chunks. Neither stream is closed here, so the caller owns
     * both. A read or write error stops the copy and goes to the caller.
     */
    public static void copyStream(InputStream inputStream,FileOutputStream fileOutputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int count = inputStream.read(buffer,0,1024);
                // End of stream is signalled only by -1; a read of 0 bytes loops again and writes
                // nothing.
                if (count == -1)
                    break;

                // Only count bytes are written, since the last chunk is usually partial: a
                // 2500-byte stream is written as 1024, 1024 and 452.
                fileOutputStream.write(buffer,0,count);

            }

        } catch( Exception e) {
            throw e;
        }

    }

    public static Bitmap roundCornerPhoto(Bitmap photoBitmap) {
        // Integer division gives the factor: width 1000 gives 1000/480 + 1 = 3, so the result is
        // 333 wide; width 480 gives 2, halving it; width 479 gives 1 and keeps the size. Height is
        // divided by the same factor, which keeps the aspect ratio apart from rounding.
        int scale = photoBitmap.getWidth() / maxWidth + 1;
        Bitmap scaled = Bitmap.createScaledBitmap(photoBitmap,photoBitmap.getWidth() / scale,photoBitmap.getHeight() / scale,true);
        Intrinsics.checkNotNullExpressionValue(scaled,"createScaledBitmap(bitma\u2026/a,bitmap1.height/a,true)");
        Bitmap output = Bitmap.createBitmap(scaled.getWidth(),scaled.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output,"createBitmap(photoBitmap\u2026 Bitmap.Config.ARGB_8888)");
        Bitmap rounded = null;
        try {
            // A mutable ARGB_8888 copy is drawn on; if copying fails, the blank transparent output
            // is returned with no photo in it.
            rounded = output.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(rounded, "output.copy(Bitmap.Config.ARGB_8888, true)");
        } catch (Exception e) {
            return output;
        }
        try{
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clearing to fully transparent keeps the corners outside the rounded rectangle
            // transparent in the result.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // This white rounded rectangle with corner radius 25 is drawn only for its alpha,
            // which serves as the mask for the next draw.
            canvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
            // SRC_IN keeps photo pixels only where the rounded rectangle already has alpha,
            // clipping the photo to rounded corners; the 2 px blur mask filter softens that edge.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
            canvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // A stroke is centred on the rectangle edge, so about 10 px of the 20 px border falls
            // inside the bitmap. The paint still carries the SRC_IN mode and blur filter from the
            // previous step, so the border is blended the same way.
            paint.setStrokeWidth(20.0f);
            canvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
            return rounded;
        } catch( Exception e) {
            // Whatever was drawn before the failure is returned instead of the blank output.
            return rounded;
        }

    }

    public static void loadFilters(WelcomeActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Each call rebuilds the list from scratch; on failure it keeps the filters added so
            // far. Each ColorMatrix is 4x5 and row-major: a channel's output is a*R + b*G + c*B +
            // d*A + e, and the results are clamped to 0-255 when the matrix is applied.
            filters = new ArrayList();

            ColorMatrix originalMatrix = new ColorMatrix();
            filters.add(new ColorMatrixHolder("Original", originalMatrix));

            ColorMatrix grayscaleMatrix = new ColorMatrix();
            // Saturation 0 collapses every pixel to its luminance grey.
            grayscaleMatrix.setSaturation(0.0f);
            filters.add(new ColorMatrixHolder("Grayscale", grayscaleMatrix));

            // Each colour channel becomes 255 minus itself, so 200 becomes 55, while alpha passes
            // through unchanged.
            ColorMatrix invertMatrix = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            filters.add(new ColorMatrixHolder("Invert", invertMatrix));

            // Adds 50 to each colour channel: 100 becomes 150, and 230 clamps to 255.
            ColorMatrix brightnessMatrix = new ColorMatrix(new float[]{
                    1, 0, 0, 0, 50,
                    0, 1, 0, 0, 50,
                    0, 0, 1, 0, 50,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Brightness", brightnessMatrix));

            float contrast = 1.5f;
            // The offset keeps mid-grey fixed: translate = (1 - 1.5) * 128 = -64, so 128 maps to
            // 1.5*128 - 64 = 128, 200 maps to 236, and 40 maps to -4, which clamps to 0.
            float translate = (1 - contrast) * 128;
            ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                    contrast, 0, 0, 0, translate,
                    0, contrast, 0, 0, translate,
                    0, 0, contrast, 0, translate,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Contrast", contrastMatrix));

            // Every output channel is 0.3 * (R + G + B), so (100, 150, 200) becomes 135 in each
            // channel; the weights sum to 0.9, so pure white comes out at about 229.
            ColorMatrix bwMatrix = new ColorMatrix(new float[]{
                    0.3f, 0.3f, 0.3f, 0, 0,
                    0.3f, 0.3f, 0.3f, 0, 0,
                    0.3f, 0.3f, 0.3f, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Black & White", bwMatrix));

            // Compresses the range to 0.7x + 50, so black becomes 50 and white about 228, lowering
            // contrast.
            ColorMatrix fadeMatrix = new ColorMatrix(new float[]{
                    0.7f, 0, 0, 0, 50,
                    0, 0.7f, 0, 0, 50,
                    0, 0, 0.7f, 0, 50,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Fade", fadeMatrix));

            // Scales only red by 1.5, so any red value of 170 or more clamps to 255; the Deep
            // Green and Deep Blue matrices do the same for their own channel.
            ColorMatrix deepRed = new ColorMatrix(new float[]{
                    1.5f, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Deep Red", deepRed));

            ColorMatrix deepGreen = new ColorMatrix(new float[]{
                    1, 0, 0, 0, 0,
                    0, 1.5f, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Deep Green", deepGreen));

            ColorMatrix deepBlue = new ColorMatrix(new float[]{
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1.5f, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Deep Blue", deepBlue));

            // Each channel takes 0.2 of each of the other two, so (200, 0, 0) becomes (200, 40,
            // 40) and the colours move toward each other.
            ColorMatrix neutralTint = new ColorMatrix(new float[]{
                    1, 0.2f, 0.2f, 0, 0,
                    0.2f, 1, 0.2f, 0, 0,
                    0.2f, 0.2f, 1, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Neutral Tint", neutralTint));

            // Raises red to 1.2x + 20 and lowers blue to 0.8x, leaving green and alpha unchanged.
            ColorMatrix retro = new ColorMatrix(new float[]{
                    1.2f, 0, 0, 0, 20,
                    0, 1, 0, 0, 0,
                    0, 0, 0.8f, 0, 0,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Retro", retro));

            // 1.5x - 50 leaves 100 unchanged while pushing 200 to 250 and 30 to -5, which clamps
            // to 0; Lomo uses the same shape with 1.4.
            ColorMatrix neon = new ColorMatrix(new float[]{
                    1.5f, 0, 0, 0, -50,
                    0, 1.5f, 0, 0, -50,
                    0, 0, 1.5f, 0, -50,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Neon", neon));

            // 0.8x + 40 keeps 200 fixed, lifts darker values and pulls brighter ones down.
            ColorMatrix pastel = new ColorMatrix(new float[]{
                    0.8f, 0, 0, 0, 40,
                    0, 0.8f, 0, 0, 40,
                    0, 0, 0.8f, 0, 40,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Pastel", pastel));

            ColorMatrix lomo = new ColorMatrix(new float[]{
                    1.4f, 0, 0, 0, -50,
                    0, 1.4f, 0, 0, -50,
                    0, 0, 1.4f, 0, -50,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Lomo", lomo));

            // Red and green use 1.2x - 30, but blue uses 0.7x - 30, so blue 100 drops to 40.
            ColorMatrix coolSepia = new ColorMatrix(new float[]{
                    1.2f, 0, 0, 0, -30,
                    0, 1.2f, 0, 0, -30,
                    0, 0, 0.7f, 0, -30,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Cool Sepia", coolSepia));

            // Unlike Neon, blue gets +50 instead of -50, so a mid-grey of 100 becomes (100, 100,
            // 200).
            ColorMatrix cinematic = new ColorMatrix(new float[]{
                    1.5f, 0, 0, 0, -50,
                    0, 1.5f, 0, 0, -50,
                    0, 0, 1.5f, 0, 50,
                    0, 0, 0, 1, 0
            });
            filters.add(new ColorMatrixHolder("Cinematic", cinematic));

        } catch (Exception exception) {
            // Unlike blurBitmap and loadShapes, this path hands the tag and stack trace to
            // LibraryCallbacks rather than starting the async and await coroutine pair itself.
            String stackTrace = ExceptionsKt.stackTraceToString(exception);
            LibraryCallbacks.launchInBackground(context, "AppConstant-loadFilters()", stackTrace);
        }
    }

}
