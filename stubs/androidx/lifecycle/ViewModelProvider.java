// Stand-in for the lifecycle library's view-model provider: its factory interface (compile-only).
package androidx.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        ViewModel create(Class modelClass);
    }
}
