// Stand-in for the loader library's loader manager: its view model (compile-only).
package androidx.loader.app;

import androidx.lifecycle.ViewModel;

public class LoaderManagerImpl {

    public static class LoaderViewModel extends ViewModel {
    }
}
