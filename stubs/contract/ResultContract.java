// Stand-in for the support library's "start an activity for a result" contract under another name.
package contract;

public final class ResultContract {
}
