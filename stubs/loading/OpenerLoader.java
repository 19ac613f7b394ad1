// Stand-in for the image-loading library's file model-loader (compile-only).
package loading;

import com.bumptech.glide.load.model.ModelLoader;

public class OpenerLoader implements ModelLoader {
    public OpenerLoader(int i, lambdas.IndexedCallback callback) {
    }
}
