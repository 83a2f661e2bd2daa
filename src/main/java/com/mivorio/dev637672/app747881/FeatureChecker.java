/*
 * Static helpers for device features: whether the app may set a wallpaper, read from the
 * application's WallpaperManager, and a chooser that shares the app.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;

public final class FeatureChecker {
   private FeatureChecker() {
   }

   /** True where this device does not let the app set a wallpaper. */
   public static boolean isWallpaperDisabled() {
      // This uses the context kept by MivorioApplication, so the application's onCreate must have
      // run first.
      WallpaperManager manager = WallpaperManager.getInstance(MivorioApplication.getInstance());
      // Each query is made only from the release that added its method, so below M both checks are
      // skipped and setting a wallpaper counts as allowed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !manager.isWallpaperSupported()) {
         return true;
      }
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.isSetWallpaperAllowed();
   }

   /** A chooser that shares the app itself: its name and its package. */
   public static Intent createShareIntent(Activity activity) {
      String appName = activity.getString(R.string.app_name);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, appName);
      intent.putExtra(Intent.EXTRA_TEXT, appName + " (" + activity.getPackageName() + ")");
      return Intent.createChooser(intent, activity.getString(R.string.share_using));
   }
}
