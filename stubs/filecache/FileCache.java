// Stand-in for the image-loading library's disk cache interface (compile-only).
package filecache;

import java.io.File;

public interface FileCache {
    File getCacheFile(encoding.CacheKey key);

    void onLoadStarted(encoding.CacheKey key, engine.CacheWriter writer);
}
