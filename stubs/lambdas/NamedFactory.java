// Stand-in for the app-messaging SDK's named component factory lambda (compile-only).
package lambdas;

public class NamedFactory {
    public NamedFactory(int i, com.google.firebase.components.Component component, String name) {
    }
}
