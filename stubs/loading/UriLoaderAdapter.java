// Stand-in for the image-loading library's Uri model-loader adapter (compile-only).
package loading;

import com.bumptech.glide.load.model.ModelLoader;

public class UriLoaderAdapter implements ModelLoader {
    public UriLoaderAdapter(ModelLoader loader, int i) {
    }
}
