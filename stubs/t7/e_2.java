// Stand-in for the Kotlin runtime's Continuation type under a shortened name (a marker the task classes pass on).
package t7;

public interface e_2 {
}
