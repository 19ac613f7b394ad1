// Stand-in for the host: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the
// SDK 35 framework jar lacks; an empty class lets WallpaperManager load under the host.
package android.app.wallpaper;

/**
 * Empty here, unlike the platform class, which carries the wallpaper's details.
 */
public final class WallpaperDescription {
}
