// Stand-in for the image-loading library's pooled resource (compile-only).
package engine;

public class PooledResource {
}
