/*
 * Asks the package manager whether any installed app answers the wallpaper intents, and opens a
 * chooser for ACTION_SET_WALLPAPER.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;
import android.content.Intent;

/**
 * Finds the apps that can set a wallpaper when the "set as" chooser is not taken.
 */
public final class WallpaperHelper {
   private WallpaperHelper() {
   }

   /** True when an app takes ACTION_ATTACH_DATA for images. */
   public static boolean isChooserPreferred() {
      Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
      intent.setType("image/*");
      return isTaken(intent);
   }

   /** True when an app takes ACTION_SET_WALLPAPER. */
   public static boolean hasFallback() {
      return isTaken(new Intent(Intent.ACTION_SET_WALLPAPER));
   }

   public static void openFallback(Activity activity) {
      Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
      // The chooser lets the user pick among the wallpaper apps each time instead of going to a
      // remembered default.
      activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.set_as_chooser_title)));
   }

   private static boolean isTaken(Intent intent) {
      // This uses the application's package manager, so MivorioApplication.onCreate must have run
      // first; with flags 0, every matching activity is listed.
      return !MivorioApplication.getInstance().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
   }
}
