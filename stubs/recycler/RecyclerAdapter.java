// Stand-in for the support library's RecyclerView adapter under another name, with its usual member names.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import f1.d1_2;

public abstract class RecyclerAdapter extends AdapterBase {

    public abstract int getItemCount();

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void c(d1_2 holder, int position) {
        onBindViewHolder((RecyclerHolder) holder, position);
    }

    @Override
    public final d1_2 d(RecyclerView parent) {
        return onCreateViewHolder(parent);
    }
}
