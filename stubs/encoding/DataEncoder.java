// Stand-in for the image-loading library's data encoder interface (compile-only).
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object obj, File file, EncodeOptions options);
}
