/*
 * Feeds a RecyclerView with a fixed list of 25 dress drawables and inflates one bg_item row per
 * entry. Each bound row is resized from PhotoEffects.maxWidth and shows the dress image at its
 * position. It also gets an EffectOptionClickListener carrying this adapter, the position and the
 * code 6. Any exception while binding is not rethrown but sent as an error report on a background
 * coroutine.
 */
package app.norbedor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.kids.girl.saree.photo.suit.R;

import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final NorbeDorHelper navigator;
    public final Integer[] dressIds;
    /**
     * Has the same 25 entries as dressIds; getItemCount uses only dressIds, so a position is valid
     * here only while both arrays keep equal length.
     */
    public final Integer[] maskIds;

    public DressAdapter(Context context, NorbeDorHelper NorbeDorHelper) {
        this.context = context;
        this.navigator = NorbeDorHelper;
        this.dressIds = new Integer[]{
                R.drawable.dress_01, R.drawable.dress_02, R.drawable.dress_03, R.drawable.dress_04, R.drawable.dress_05, R.drawable.dress_06, R.drawable.dress_07, R.drawable.dress_08, R.drawable.dress_09, R.drawable.dress_10, R.drawable.dress_11, R.drawable.dress_12, R.drawable.dress_13, R.drawable.dress_14, R.drawable.dress_15, R.drawable.dress_16, R.drawable.dress_17, R.drawable.dress_18, R.drawable.dress_19, R.drawable.dress_20, R.drawable.dress_21, R.drawable.dress_22, R.drawable.dress_23, R.drawable.dress_24, R.drawable.dress_25
        };

        this.maskIds = new Integer[]{
                R.drawable.mask_01, R.drawable.mask_02, R.drawable.mask_03, R.drawable.mask_04, R.drawable.mask_05, R.drawable.mask_06, R.drawable.mask_07, R.drawable.mask_08, R.drawable.mask_09, R.drawable.mask_10, R.drawable.mask_11, R.drawable.mask_12, R.drawable.mask_13, R.drawable.mask_14, R.drawable.mask_15, R.drawable.mask_16, R.drawable.mask_17, R.drawable.mask_18, R.drawable.mask_19, R.drawable.mask_20, R.drawable.mask_21, R.drawable.mask_22, R.drawable.mask_23, R.drawable.mask_24, R.drawable.mask_25
        };
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);

        // The holder keeps a reference to this adapter, which onBindViewHolder uses to reach the
        // drawable arrays and the context.
        return new DressViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DressViewHolder vh = (DressViewHolder) holder;
        DressAdapter adapter = vh.adapter;
        View itemView = vh.itemView;
        try {
            RelativeLayout frame = itemView.findViewById(R.id.frame_item);
            ImageView frameImage = itemView.findViewById(R.id.frame);

            // five items per screen width, 3:2 aspect ratio
            int w = PhotoEffects.maxWidth / 5;
            // Integer division drops the remainder: a maxWidth of 1082 gives w = 216 and a row
            // height of (int)(216 * 1.5) = 324.
            ViewGroup.LayoutParams params = frame.getLayoutParams();
            params.width = w;
            params.height = (int) (w * 1.5);

            ViewGroup.LayoutParams frameParams = frameImage.getLayoutParams();
            frameParams.width = w;
            // The image view is given exactly the same size as its frame.
            frameParams.height = params.height;
            frameImage.setImageResource(adapter.dressIds[position]);
            // A new listener is made on every bind, since RecyclerView reuses views and the
            // captured position must match the row's current content.
            itemView.setOnClickListener(new EffectOptionClickListener(adapter, position, 6));
        } catch (Exception ex) {

            Context context = adapter.context;
            if (context != null) {
                // The stack trace becomes the report's error text; the tag string names where the
                // failure occurred.
                String trace = ExceptionsKt.stackTraceToString(ex);
                try {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    // async runs ErrorReportTask on the default dispatcher, so the network call
                    // stays off the UI thread, and ReportAwaiter is launched on the main
                    // dispatcher with the resulting Deferred.
                    Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask("NorbeDorActivity-DressAdapter-MyViewHolder", context, trace, null));
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(deferred, null));
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The item count comes from dressIds alone, which is 25 with the current table.
        return dressIds.length;
    }
}
