// Stand-in for the image-loading library's object-pool factory interface (compile-only).
package pool;

public interface PoolFactory {
    Object createPool();
}
