// Stand-in for the image-loading library's progress listener interface (compile-only).
package listeners;

public interface ItemListener {
    void onProgress(int i, Object obj);
}
