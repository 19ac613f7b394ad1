// Stand-in for the image-loading library's host callback interface (compile-only).
package host;

public interface HostCallback {
    void onHostClosed(Host host, boolean allClosed);

    boolean isReady(Host host);
}
