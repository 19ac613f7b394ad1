/*
 * Immutable catalog record: name, link and icon link are public final fields set once by the
 * constructor.
 */
package app.norbedor.ui;

/**
 * One entry of the more-apps catalog.
 */
public final class AppInfo {
    public final String name;
    public final String url;
    public final String iconUrl;

    public AppInfo(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }
}
