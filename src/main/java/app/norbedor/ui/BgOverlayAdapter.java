/*
 * Feeds a RecyclerView a row of image thumbnails: either 25 background drawables, or a transparent
 * item plus 10 overlay drawables laid over a photo read from the app cache. Each constructor takes
 * a different helper, stores it and fixes type. Type then decides the item count, the holder
 * built, and the action code handed with the position to EffectOptionClickListener on click. Every
 * item is sized from PhotoEffects.maxWidth, so that static must hold the wanted width before
 * binding. Bind failures are sent as stack traces to ErrorReportTask in a background coroutine.
 */
package app.norbedor.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.kids.girl.saree.photo.suit.R;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * One adapter serves five lists, and the constructor that is used fixes type. Type then picks the
 * holder class and layout in onCreateViewHolder, and the binding and click code in
 * onBindViewHolder.
 */
public final class BgOverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which list this adapter shows: 0 and 1 backgrounds, 2 collage backgrounds, 3 overlays, 4 suit backgrounds
    public final int type;
    /**
     * Every constructor sets this as given, with no null check. Bind code tests it before building
     * an error report, and the overlay branch tests it before asking for the cache directory.
     */
    public final Context context;
    /**
     * Keeps whichever helper the constructor received, typed as Object so one field fits all five
     * constructors. The helper is null-checked first, so this field is never null.
     */
    public final Object navigator;
    /**
     * Drawable resource IDs indexed by adapter position: 25 backgrounds for types 0, 1, 2 and 4,
     * and 11 entries for type 3. Its length is the item count.
     */
    public final Integer[] images;

    /**
     * Type 0: binds through OptionViewHolder and passes click action 0.
     */
    public BgOverlayAdapter(Context context, PhotoMixHelper photoMixHelper) {
        // Fails before any field is assigned if the helper is null; the name string only labels
        // the error message.
        Intrinsics.checkNotNullParameter(photoMixHelper, "navigateToNextScreen");
        this.type = 0;
        this.navigator = photoMixHelper;
        this.context = context;
        this.images = new Integer[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04, R.drawable.bg_05,
                R.drawable.bg_06, R.drawable.bg_07, R.drawable.bg_08, R.drawable.bg_09, R.drawable.bg_10,
                R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
                R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20,
                R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25};
    }

    /**
     * Type 2: bound through PhotoCollageViewHolder, with click action 2 and its own error-report
     * tag.
     */
    public BgOverlayAdapter(Context context, PhotoCollageHelper collageHelper) {
        Intrinsics.checkNotNullParameter(collageHelper, "navigateToNextScreen");
        this.type = 2;
        this.navigator = collageHelper;
        this.context = context;
        this.images = new Integer[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04, R.drawable.bg_05,
                R.drawable.bg_06, R.drawable.bg_07, R.drawable.bg_08, R.drawable.bg_09, R.drawable.bg_10,
                R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
                R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20,
                R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25};
    }

    /**
     * Type 1: bound through BgViewHolder with click action 1. Its list is identical to type 0's.
     */
    public BgOverlayAdapter(Context context, PhotoFrameHelper photoFrameHelper) {
        Intrinsics.checkNotNullParameter(photoFrameHelper, "navigateToNextScreen");
        this.type = 1;
        this.navigator = photoFrameHelper;
        this.context = context;
        this.images = new Integer[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04, R.drawable.bg_05,
                R.drawable.bg_06, R.drawable.bg_07, R.drawable.bg_08, R.drawable.bg_09, R.drawable.bg_10,
                R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
                R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20,
                R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25};
    }

    /**
     * Type 4 falls to the default branches, so it binds through SuitBgViewHolder and passes click
     * action 5.
     */
    public BgOverlayAdapter(Context context, NorbeDorHelper norbeDorHelper) {
        Intrinsics.checkNotNullParameter(norbeDorHelper, "navigateToNextScreen");
        this.type = 4;
        this.navigator = norbeDorHelper;
        this.context = context;
        this.images = new Integer[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04, R.drawable.bg_05,
                R.drawable.bg_06, R.drawable.bg_07, R.drawable.bg_08, R.drawable.bg_09, R.drawable.bg_10,
                R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
                R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20,
                R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25};
    }

    /**
     * Type 3 is the only list that uses overlay_item; it decodes the cached photo and passes click
     * action 4.
     */
    public BgOverlayAdapter(Context context, EffectHelper effectHelper) {
        Intrinsics.checkNotNullParameter(effectHelper, "navigateToNextScreen");
        this.type = 3;
        this.navigator = effectHelper;
        this.context = context;
        // Position 0 is the transparent drawable, so overlay_01 sits at position 1 and overlay_10
        // at position 10.
        this.images = new Integer[]{R.drawable.transparent, R.drawable.overlay_01, R.drawable.overlay_02, R.drawable.overlay_03,
                R.drawable.overlay_04, R.drawable.overlay_05, R.drawable.overlay_06, R.drawable.overlay_07,
                R.drawable.overlay_08, R.drawable.overlay_09, R.drawable.overlay_10};
    }

    @Override
    public final int getItemCount() {
        // Every branch returns images.length, which gives 25 for types 0, 1, 2 and 4 and 11 for
        // type 3.
        switch (this.type) {
            case 0:
                return this.images.length;
            case 1:
                return this.images.length;
            case 2:
                return this.images.length;
            case 3:
                return this.images.length;
            default:
                return this.images.length;
        }
    }

    /**
     * The holder cast sits before each try, so a holder class that differs from the one
     * onCreateViewHolder builds for the same type throws ClassCastException uncaught. Failures
     * inside the try are reported instead.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One scope reference serves whichever catch branch runs; GlobalScope coroutines are not
        // tied to the view or activity lifecycle.
        GlobalScope scope = GlobalScope.INSTANCE;
        switch (this.type) {
            case 0:
                // Casts to the holder that onCreateViewHolder makes for type 0.
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                View view = optionViewHolder.itemView;
                // The holder's adapter is this same adapter, because onCreateViewHolder passes
                // this; images and context are read through it.
                BgOverlayAdapter bgOverlayAdapter = optionViewHolder.adapter;
                try {
                    // Both views come from bg_item. A missing ID yields null, and the
                    // NullPointerException on its layout params lands in the catch below.
                    RelativeLayout relativeLayout = view.findViewById(R.id.frame_item);
                    ImageView imageView = view.findViewById(R.id.frame);
                    // Five items span maxWidth, using integer division: a maxWidth of 1080 or 1084
                    // gives 216. If maxWidth is still 0, the item gets width 0.
                    int itemWidth = PhotoEffects.maxWidth / 5;
                    relativeLayout.getLayoutParams().width = itemWidth;
                    // Height is 1.5 times width, truncated: 216 gives 324, and 215 gives 322 from
                    // 322.5.
                    int itemHeight = (int) (itemWidth * 1.5d);
                    relativeLayout.getLayoutParams().height = itemHeight;
                    imageView.getLayoutParams().width = itemWidth;
                    imageView.getLayoutParams().height = itemHeight;
                    // A position outside images throws ArrayIndexOutOfBoundsException, which is
                    // caught and reported like any other bind failure.
                    imageView.setImageResource(bgOverlayAdapter.images[position].intValue());
                    // A fresh listener is set on each bind, replacing the one left from the item
                    // this view showed before it was recycled.
                    view.setOnClickListener(new EffectOptionClickListener(bgOverlayAdapter, position, 0));
                    return;
                } catch (Exception e) {
                    Context context = bgOverlayAdapter.context;
                    if (context != null) {
                        // The trace is turned into text on the calling thread before any coroutine
                        // starts, so the report task receives a string rather than the exception.
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                            // ErrorReportTask runs on Dispatchers.Default, since
                            // EmptyCoroutineContext adds no dispatcher to GlobalScope; the first
                            // argument tags the report with where it came from.
                            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("BgAdapter2-MyViewHolder", context, stackTrace, null));
                            // A second coroutine on the main dispatcher is handed the Deferred, so
                            // whatever ReportAwaiter does with the report's outcome happens on the
                            // UI thread.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    // With a null context the failure is not reported at all, and the item stays
                    // as far as the try got.
                    return;
                }
            case 1:
                // Type 1 differs from type 0 only in its holder class and the action code 1 below;
                // the report tag is the same.
                BgViewHolder bgViewHolder = (BgViewHolder) holder;
                View view2 = bgViewHolder.itemView;
                BgOverlayAdapter bgOverlayAdapter2 = bgViewHolder.adapter;
                try {
                    RelativeLayout relativeLayout2 = view2.findViewById(R.id.frame_item);
                    ImageView imageView2 = view2.findViewById(R.id.frame);
                    int itemWidth2 = PhotoEffects.maxWidth / 5;
                    relativeLayout2.getLayoutParams().width = itemWidth2;
                    int itemHeight2 = (int) (itemWidth2 * 1.5d);
                    relativeLayout2.getLayoutParams().height = itemHeight2;
                    imageView2.getLayoutParams().width = itemWidth2;
                    imageView2.getLayoutParams().height = itemHeight2;
                    imageView2.setImageResource(bgOverlayAdapter2.images[position].intValue());
                    // Clicks on type 1 items reach EffectOptionClickListener with action 1, the
                    // same listener class every type uses.
                    view2.setOnClickListener(new EffectOptionClickListener(bgOverlayAdapter2, position, 1));
                    return;
                } catch (Exception e) {
                    Context context = bgOverlayAdapter2.context;
                    if (context != null) {
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("BgAdapter2-MyViewHolder", context, stackTrace, null));
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
            case 2:
                PhotoCollageViewHolder photoCollageViewHolder = (PhotoCollageViewHolder) holder;
                View view3 = photoCollageViewHolder.itemView;
                BgOverlayAdapter bgOverlayAdapter3 = photoCollageViewHolder.adapter;
                try {
                    RelativeLayout relativeLayout3 = view3.findViewById(R.id.frame_item);
                    ImageView imageView3 = view3.findViewById(R.id.frame);
                    int itemWidth3 = PhotoEffects.maxWidth / 5;
                    relativeLayout3.getLayoutParams().width = itemWidth3;
                    int itemHeight3 = (int) (itemWidth3 * 1.5d);
                    relativeLayout3.getLayoutParams().height = itemHeight3;
                    imageView3.getLayoutParams().width = itemWidth3;
                    imageView3.getLayoutParams().height = itemHeight3;
                    imageView3.setImageResource(bgOverlayAdapter3.images[position].intValue());
                    view3.setOnClickListener(new EffectOptionClickListener(bgOverlayAdapter3, position, 2));
                    return;
                } catch (Exception e) {
                    Context context = bgOverlayAdapter3.context;
                    if (context != null) {
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                            // This tag differs from the one used by types 0 and 1, so collage bind
                            // failures can be told apart in reports.
                            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("BgAdapter_PhotoCollage-MyViewHolder", context, stackTrace, null));
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
            case 3:
                OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;
                View view4 = overlayViewHolder.itemView;
                BgOverlayAdapter bgOverlayAdapter4 = overlayViewHolder.adapter;
                try {
                    RelativeLayout relativeLayout4 = view4.findViewById(R.id.frame_item);
                    ImageView imageView4 = view4.findViewById(R.id.frame);
                    ImageView overlayImage = view4.findViewById(R.id.overlay);
                    int itemWidth4 = PhotoEffects.maxWidth / 5;
                    relativeLayout4.getLayoutParams().width = itemWidth4;
                    int itemHeight4 = (int) (1.5d * itemWidth4);
                    relativeLayout4.getLayoutParams().height = itemHeight4;
                    imageView4.getLayoutParams().width = itemWidth4;
                    imageView4.getLayoutParams().height = itemHeight4;
                    // The overlay gets the same size as the photo view, so each overlay drawable
                    // spans the full thumbnail.
                    overlayImage.getLayoutParams().width = itemWidth4;
                    overlayImage.getLayoutParams().height = itemHeight4;
                    StringBuilder sb = new StringBuilder();
                    Context adapterContext = bgOverlayAdapter4.context;
                    // A null context or cache directory makes the path start with the text null,
                    // because StringBuilder appends null as that word; decoding then fails.
                    File cacheDir = adapterContext != null ? adapterContext.getCacheDir() : null;
                    sb.append(cacheDir != null ? cacheDir.getAbsolutePath() : null);
                    // This name matches the JPEG that PhotoOnPhotoClickListener writes to the same
                    // cache directory before it opens EffectActivity.
                    sb.append("/temp_photo1.jpg");
                    // decodeFile returns null for a missing or unreadable file, and
                    // setImageBitmap(null) clears the image without throwing. The file is decoded
                    // again, at full size, on every bind.
                    imageView4.setImageBitmap(BitmapFactory.decodeFile(sb.toString()));
                    overlayImage.setImageResource(bgOverlayAdapter4.images[position].intValue());
                    // Action codes are not the type: type 3 passes 4 here, and type 4 passes 5
                    // below.
                    view4.setOnClickListener(new EffectOptionClickListener(bgOverlayAdapter4, position, 4));
                    return;
                } catch (Exception e) {
                    Context context = bgOverlayAdapter4.context;
                    if (context != null) {
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                            // Overlay failures are tagged separately from all the background
                            // lists.
                            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("OverlayAdapter-MyViewHolder", context, stackTrace, null));
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
            default:
                // Any type other than 0 to 3 lands here. Only the type 4 constructor reaches it,
                // since every constructor sets one of 0 to 4.
                SuitBgViewHolder suitBgViewHolder = (SuitBgViewHolder) holder;
                View view5 = suitBgViewHolder.itemView;
                BgOverlayAdapter bgOverlayAdapter5 = suitBgViewHolder.adapter;
                try {
                    RelativeLayout relativeLayout5 = view5.findViewById(R.id.frame_item);
                    ImageView imageView6 = view5.findViewById(R.id.frame);
                    int itemWidth5 = PhotoEffects.maxWidth / 5;
                    relativeLayout5.getLayoutParams().width = itemWidth5;
                    int itemHeight5 = (int) (itemWidth5 * 1.5d);
                    relativeLayout5.getLayoutParams().height = itemHeight5;
                    imageView6.getLayoutParams().width = itemWidth5;
                    imageView6.getLayoutParams().height = itemHeight5;
                    imageView6.setImageResource(bgOverlayAdapter5.images[position].intValue());
                    view5.setOnClickListener(new EffectOptionClickListener(bgOverlayAdapter5, position, 5));
                    return;
                } catch (Exception e) {
                    Context context = bgOverlayAdapter5.context;
                    if (context != null) {
                        String stackTrace = ExceptionsKt.stackTraceToString(e);
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                            // This tag names a different screen, so suit-background failures can
                            // be traced apart from the other lists.
                            Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("NorbeDorActivity-BgAdapter-MyViewHolder", context, stackTrace, null));
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Only type 3 inflates overlay_item, which holds the R.id.overlay view that onBindViewHolder
     * looks up. Each holder class here must match the cast for the same type in onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never read: one adapter only ever builds one holder class, chosen by type.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Passing parent with attachToRoot false lets the inflater use parent's layout
                // params without adding the view; RecyclerView adds it itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "v");
                return new OptionViewHolder(this, inflate);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "v");
                return new BgViewHolder(this, inflate2);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "v");
                return new PhotoCollageViewHolder(this, inflate3);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.overlay_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate4, "v");
                return new OverlayViewHolder(this, inflate4);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate5, "v");
                return new SuitBgViewHolder(this, inflate5);
        }
    }
}
