// Stand-in for the image-loading library's model-loader type (compile-only).
package loading;

public interface Loader {
}
