// Stand-in for the support library's "start an activity for a result" contract under another name.
package c;

public final class b_2 {
}
