// Stand-in for the image-loading library's disk cache writer type (compile-only).
package engine;

public interface CacheWriter {
}
