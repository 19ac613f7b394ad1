// Stand-in for the image-loading library's model-loader factory interface (compile-only).
package loading;

public interface LoaderFactory {
    Loader createModelLoader(LoaderRegistry registry);

    void onClear();
}
