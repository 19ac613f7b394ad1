// Stand-in for the image-loading library's helper type (compile-only).
package helper;

public interface Helper {
}
