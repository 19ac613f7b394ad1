// Stand-in for the fragment library's fragment-state view model (compile-only).
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public class FragmentManagerViewModel extends ViewModel {
    public FragmentManagerViewModel(boolean stateAutomaticallyRetained) {
    }
}
