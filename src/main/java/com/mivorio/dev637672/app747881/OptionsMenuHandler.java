/*
 * Static helpers shared by the screens: the theme an activity should use, and the handling of its
 * options items.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.MenuItem;

public final class OptionsMenuHandler {
   private OptionsMenuHandler() {
   }

   /** The theme the manifest gives the activity, else the application's. */
   public static int getThemeId(Activity activity) {
      try {
         // getThemeResource already falls back to the application theme when the activity declares
         // none, so the catch only covers a component the package manager does not know.
         return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
      } catch (PackageManager.NameNotFoundException e) {
         return activity.getApplicationInfo().theme;
      }
   }

   /** Handles the up item; dashboard_options_menu holds no other item. */
   public static boolean handleItemSelected(Activity activity, MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         activity.finish();
         return true;
      }
      return false;
   }
}
