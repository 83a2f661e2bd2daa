/*
 * Static helpers that read, from a context's resources, the screen's size class and its shorter
 * side in pixels.
 */
package com.mivorio.dev637672.app747881;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class DeviceUtils {
   private DeviceUtils() {
   }

   public static boolean isLargeScreen(Context context) {
      // The mask keeps only the size bits of screenLayout, and the size constants rise with size,
      // so both large and xlarge pass.
      int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
   }

   /** The display's width held in portrait, its shorter side, whatever the orientation now. */
   public static int getScreenWidth(Context context) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      return Math.min(metrics.widthPixels, metrics.heightPixels);
   }
}
