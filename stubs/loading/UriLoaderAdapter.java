// Stand-in for the image-loading library's Uri model-loader adapter (compile-only).
package loading;

public class UriLoaderAdapter implements Loader {
    public UriLoaderAdapter(Loader loader, int i) {
    }
}
