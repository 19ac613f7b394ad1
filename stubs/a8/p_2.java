// Stand-in for the Kotlin runtime's two-argument function type under a shortened name (c is invoke).
package a8;

public interface p_2 {

    Object c(Object first, Object second);
}
