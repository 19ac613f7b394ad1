// Stand-in for the Kotlin runtime's Continuation type under another name (a marker the task classes pass on).
package continuation;

public interface Continuation {
}
