package android.app.wallpaper;

/**
 * Test-only stand-in for a class of Android 16. Robolectric 4.18.1's WallpaperManager shadow names
 * it in its method signatures, and android-all for SDK 35 lacks it, so without this class the
 * shadow cannot load and no WallpaperManager works under the tests.
 */
public final class WallpaperDescription {
}
