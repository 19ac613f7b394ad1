// Stand-in for the image-loading library's file opener interface (compile-only).
package loading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOpenStrategy {
    Object openDescriptor(File file) throws FileNotFoundException;

    void closeResource(Object obj) throws IOException;

    Class getResourceClass();
}
