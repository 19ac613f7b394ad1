// Stand-in for the support library's RecyclerView view holder under another name.
package recycler;

import android.view.View;

public class BaseViewHolder extends ViewHolderBase {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
