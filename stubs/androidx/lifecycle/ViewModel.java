// Stand-in for the lifecycle library's view-model base class (compile-only).
package androidx.lifecycle;

public abstract class ViewModel {
}
