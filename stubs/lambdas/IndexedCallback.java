// Stand-in for the image-loading library's indexed callback lambda (compile-only).
package lambdas;

public class IndexedCallback {
    public IndexedCallback(int i, Object obj) {
    }
}
