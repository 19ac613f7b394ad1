// Stand-in for the support library's RecyclerView view holder under another name.
package recycler;

import android.view.View;

public class ViewHolderBase extends RecyclerHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
