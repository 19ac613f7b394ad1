// Stand-in for the image-loading library's model-loader registry (compile-only).
package loading;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
