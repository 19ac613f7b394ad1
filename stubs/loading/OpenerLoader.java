// Stand-in for the image-loading library's file model-loader (compile-only).
package loading;

public class OpenerLoader implements Loader {
    public OpenerLoader(int i, lambdas.IndexedCallback callback) {
    }
}
