// Stand-in for the support library's RecyclerView adapter under another name, with its usual member names.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import f1.d1_2;

public abstract class BaseAdapter extends AdapterBase {

    public abstract int getItemCount();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void c(d1_2 holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final d1_2 d(RecyclerView parent) {
        return onCreateViewHolder(parent);
    }
}
