/*
 * Binds four kinds of grid rows from shared lists held in PhotoEffects: album photos, a catalog of
 * apps, colour-filter previews and shape bitmaps. The constructor overload fixes type, and
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on it, so for each type the
 * list counted, the layout inflated and the holder cast must agree. Every bind sizes its row from
 * PhotoEffects.maxWidth, fills the image and sets a click listener that receives the adapter. Bind
 * failures are caught per row: the app and shape branches report the stack trace from a background
 * coroutine, the photo branch clears the row, and the filter branch swallows the failure.
 */
package app.norbedor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixritro.kids.girl.saree.photo.suit.R;

import java.io.File;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * One adapter class serves four lists. The constructor overload sets type, which then picks
 * the list counted, the row layout and the bind branch. The callback is kept only as Object.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object callback;
    /**
     * Used for resources, Glide, the cache directory and error reports. The bind branches check it
     * for null, except at the Glide call, where a null context throws into a catch whose own null
     * check then skips the report.
     */
    public final Context context;
    /**
     * Only 0 to 3 are set by the constructors; any other value would fall to the shape branch in
     * getItemCount and onBindViewHolder but to the album layout in onCreateViewHolder.
     */
    public final int type;

    /**
     * Type 1: the app list in PhotoEffects.items, shown in app_item rows.
     */
    public ItemAdapter(Context context, MainActivityHolder mainActivityHolder) {
        this.type = 1;
        this.callback = mainActivityHolder;
        this.context = context;
    }

    /**
     * Type 0: photo paths in PhotoEffects.pendingItems, shown in album_item rows.
     */
    public ItemAdapter(Context context, AlbumActivityHolder albumActivityHolder) {
        this.type = 0;
        this.callback = albumActivityHolder;
        this.context = context;
    }

    /**
     * Type 3: shape bitmaps from PhotoEffects.shapes.
     */
    public ItemAdapter(Context context, PhotoFrameHelper photoFrameHelper) {
        this.type = 3;
        this.callback = photoFrameHelper;
        this.context = context;
    }

    /**
     * Type 2: colour filters from PhotoEffects.filters, each previewed on the cached photo.
     */
    public ItemAdapter(Context context, EffectHelper effectHelper) {
        this.type = 2;
        this.callback = effectHelper;
        this.context = context;
    }


    /**
     * Scales the photo so its width ends up strictly below PhotoEffects.maxWidth, then returns a
     * copy clipped to a rounded rectangle of radius 25 with a white border. The divisor is width /
     * maxWidth + 1 in integer division: with a 1080-wide photo and maxWidth 720 it is 2, giving
     * 540 wide and half the height; a 500-wide photo gives 1 and keeps its size. A null bitmap
     * throws before the try, so the caller's catch handles it.
     */
    public static final Bitmap createRoundedThumbnail(final ItemAdapter photoAlbumAdapter, Bitmap bitmap) {

        int a = (int) bitmap.getWidth() / PhotoEffects.maxWidth + 1;
        Bitmap photoBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / a, bitmap.getHeight() / a, true);
        Bitmap output = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap output2 = output;
        try {
            Bitmap copy = output.copy(Bitmap.Config.ARGB_8888, true);
            // A null copy returns the blank bitmap, so the row shows nothing instead of failing.
            if (copy == null) {
                return output;
            }
            // From here on, an exception during drawing returns this partly drawn copy instead of
            // the blank bitmap.
            output2 = copy;
            Canvas tempCanvas = new Canvas(copy);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent, so the corners outside the rounded rectangle
            // stay see-through.
            tempCanvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // This opaque white rounded rectangle is the mask for the photo drawn next.
            tempCanvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
            // SRC_IN keeps photo pixels only where the mask is opaque, which cuts the corners; the
            // 2-pixel blur softens the cut edge.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
            tempCanvas.drawBitmap(photoBitmap, 0.0f, 0.0f, paint);
            // The same rectangle is stroked 15 pixels wide in white; the stroke is centred on the
            // edge, so only the inner half falls inside the bitmap and forms the visible border.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(15.0f);
            tempCanvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
        } catch (Exception exception) {
        }

        return output2;
    }

    /**
     * Reports the size of the same list that onBindViewHolder indexes for this type, so every
     * bound position stays in range only while that shared list is not shrunk or replaced without
     * the adapter being told.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return PhotoEffects.pendingItems.size();
            case 1:
                return PhotoEffects.items.size();
            case 2:
                return PhotoEffects.filters.size();
            default:
                return PhotoEffects.shapes.size();
        }
    }

    /**
     * Casts the holder to the class that onCreateViewHolder made for this type and reads position
     * i from the matching list.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        switch (this.type) {
            case 0: {
                final PhotoViewHolder holder2 = (PhotoViewHolder) holder;
                // This read is outside the try, so a position past the end of pendingItems is not
                // caught here; the same holds for the app branch.
                String item = (String) PhotoEffects.pendingItems.get(i);
                final ItemAdapter adapter = holder2.adapter;
                View view = holder2.itemView;
                try {
                    // With maxWidth 1080 this is 514, so the row and the image both become 514 by
                    // 771.
                    int width = (int) ((double) PhotoEffects.maxWidth / 2.1);
                    RelativeLayout tab = view.findViewById(R.id.album_item);
                    ImageView img = view.findViewById(R.id.photo);
                    tab.getLayoutParams().width = width;
                    tab.getLayoutParams().height = (int) ((double) width * 1.5d);
                    img.getLayoutParams().width = width;
                    img.getLayoutParams().height = (int) ((double) width * 1.5d);
                    Context context = adapter.context;
                    Resources resources = context != null ? context.getResources() : null;
                    // decodeFile returns null for an unreadable path; the thumbnail call then
                    // throws, and the catch below clears the row.
                    Bitmap bitmap = BitmapFactory.decodeFile(item);
                    Bitmap roundedBitmap = createRoundedThumbnail(adapter, bitmap);
                    img.setBackground(new BitmapDrawable(resources, roundedBitmap));
                    // The listener receives the photo path.
                    view.setOnClickListener(new AppClickListener(adapter, item, 0));
                } catch (Exception exception) {
                    // A recycled row keeps neither the previous photo nor its click.
                    view.setOnClickListener(null);
                    view.findViewById(R.id.photo).setBackground(null);
                }
                break;
            }

            case 1: {
                final AppViewHolder holder2 = (AppViewHolder) holder;
                AppInfo item = (AppInfo) PhotoEffects.items.get(i);
                final ItemAdapter adapter = holder2.adapter;
                View view = holder2.itemView;
                try {
                    RelativeLayout tile = view.findViewById(R.id.app_item);
                    ImageView img2 = view.findViewById(R.id.app_icon);
                    TextView title = view.findViewById(R.id.app_name);
                    // With maxWidth 1080 this is 360: the icon is 360 by 360 inside a 360 by 540
                    // tile.
                    int width = PhotoEffects.maxWidth / 3;
                    tile.getLayoutParams().width = width;
                    tile.getLayoutParams().height = (int) ((double) width * 1.5d);
                    img2.getLayoutParams().width = width;
                    img2.getLayoutParams().height = width;
                    Context context = adapter.context;
                    // Glide is bound to the application context, so the load is not tied to the
                    // activity lifecycle; a null context throws here into the catch.
                    RequestManager glideRequestManager = Glide.with(context.getApplicationContext());
                    String iconUrl = item.iconUrl;
                    // The Drawable request builder is filled by hand: setting model and isModelSet
                    // makes iconUrl the source, and into(img2) starts the load and replaces any
                    // earlier request on that view.
                    RequestBuilder glideRequestBuilder = new RequestBuilder(glideRequestManager.glide, glideRequestManager, Drawable.class, glideRequestManager.context);
                    glideRequestBuilder.model = iconUrl;
                    glideRequestBuilder.isModelSet = true;
                    glideRequestBuilder.into(img2);
                    title.setText(item.name);
                    // Clicking the tile hands this app's AppInfo to the listener.
                    view.setOnClickListener(new AppClickListener(adapter, item, 1));
                } catch (Exception e) {
                    Context context = adapter.context;
                    if (context != null) {
                        // A report is sent only when there is a context; it carries the stack
                        // trace text and a tag naming this branch.
                        String trace = ExceptionsKt.stackTraceToString(e);
                        try {
                            // The report task runs as a GlobalScope async job outside any
                            // lifecycle, and a second GlobalScope coroutine on the IO dispatcher
                            // is handed its Deferred; a failure to start either one is ignored.
                            Deferred job = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("AppAdapter-MyViewHolder()", context, trace, null));
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportAwaiter(job, null));
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }

            case 2: {
                final FilterViewHolder maskViewHolder = (FilterViewHolder) holder;
                final ItemAdapter adapter = maskViewHolder.adapter;
                View view = maskViewHolder.itemView;
                try {
                    RelativeLayout tile = view.findViewById(R.id.frame_item);
                    ImageView img2 = view.findViewById(R.id.frame);
                    // With maxWidth 1080 the tile and the image are both 216 by 324.
                    int width = PhotoEffects.maxWidth / 5;
                    tile.getLayoutParams().width = width;
                    tile.getLayoutParams().height = (int) ((double) width * 1.5d);
                    img2.getLayoutParams().width = width;
                    img2.getLayoutParams().height = (int) ((double) width * 1.5d);
                    StringBuilder sb = new StringBuilder();
                    String cachePath = null;
                    Context context = adapter.context;
                    if (context != null) {
                        File cacheDir = context.getCacheDir();
                        if (cacheDir != null) {
                            cachePath = cacheDir.getAbsolutePath();
                        }
                    }
                    // Previews each filter on temp_photo1.jpg in the cache dir, the file
                    // PhotoCollageClickListener writes before it opens EffectActivity.
                    img2.setImageBitmap(BitmapFactory.decodeFile(sb.append(cachePath).append("/temp_photo1.jpg").toString()));
                    img2.clearColorFilter();
                    // Each bind sets the filter for position i, replacing the one that a recycled
                    // row carried from its old position.
                    ColorFilter filter = new ColorMatrixColorFilter(((ColorMatrixHolder) PhotoEffects.filters.get(i)).matrix);
                    img2.setColorFilter(filter);
                    // The listener receives the filter position.
                    view.setOnClickListener(new EffectOptionClickListener(adapter, i, 3));
                } catch (Exception exception) {
                }
                break;
            }
            default: {
                final ShapeViewHolder holder2 = (ShapeViewHolder) holder;
                final ItemAdapter adapter = holder2.adapter;
                View view = holder2.itemView;
                try {
                    RelativeLayout layout = view.findViewById(R.id.frame_item);
                    ImageView imageView = view.findViewById(R.id.frame);
                    // With maxWidth 1080 the tile and the image are both a 270-pixel square.
                    int width = PhotoEffects.maxWidth / 4;
                    layout.getLayoutParams().width = width;
                    layout.getLayoutParams().height = width;
                    imageView.getLayoutParams().width = width;
                    imageView.getLayoutParams().height = width;
                    // Shows the second member of the BitmapPair at position i.
                    imageView.setImageBitmap((Bitmap) ((BitmapPair) PhotoEffects.shapes.get(i)).second);
                    // The listener receives the shape position.
                    view.setOnClickListener(new EffectOptionClickListener(adapter, i, 7));
                } catch (Exception exception) {
                    Context context = adapter.context;
                    if (context != null) {
                        String trace = ExceptionsKt.stackTraceToString(exception);
                        try {
                            // Follows the same reporting path as the app branch, under this
                            // branch's own tag.
                            Deferred job = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("ShapeAdapter-MyViewHolder", context, trace, null));
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportAwaiter(job, null));
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * viewType is ignored, so the layout and holder depend only on type. Filters and shapes share
     * the bg_item layout, whose frame_item and frame views both of those bind branches size.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (this.type) {
            case 1: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
                return new AppViewHolder(this, v);
            }
            case 2: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                return new FilterViewHolder(this, v);
            }
            case 3: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                return new ShapeViewHolder(this, v);
            }
            default: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
                return new PhotoViewHolder(this, v);
            }
        }
    }

}
