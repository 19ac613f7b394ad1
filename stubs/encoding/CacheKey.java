// Stand-in for the image-loading library's cache key type (compile-only).
package encoding;

public interface CacheKey {
}
