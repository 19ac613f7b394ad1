// Stand-in for the lifecycle library's view-model factory interface (compile-only).
package androidx.lifecycle;

public interface n0_2 {
    m0_2 c(Class cls);
}
