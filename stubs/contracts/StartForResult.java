// Stand-in for the support library's "start an activity for a result" contract under another name.
package contracts;

public final class StartForResult {
}
