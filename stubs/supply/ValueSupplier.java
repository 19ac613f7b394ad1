// Stand-in for the measurement SDK's flag value supplier interface (compile-only).
package supply;

public interface ValueSupplier {
    Object getFlagValue();
}
