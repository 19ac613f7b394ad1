// Stand-in for the app-messaging SDK's named component factory lambda (compile-only).
package lambdas;

public class NamedFactory {
    public NamedFactory(int i, components.ComponentSpec component, String name) {
    }
}
