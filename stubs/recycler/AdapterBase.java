// Stand-in for the support library's RecyclerView adapter under another name.
package recycler;

public abstract class AdapterBase extends f1.f0_2 {
}
