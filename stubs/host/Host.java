// Stand-in for the image-loading library's host handle (compile-only).
package host;

public interface Host {
}
