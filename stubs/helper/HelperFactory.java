// Stand-in for the image-loading library's helper factory interface (compile-only).
package helper;

public interface HelperFactory {
    Helper createTextHelper(HelperConfig config);
}
