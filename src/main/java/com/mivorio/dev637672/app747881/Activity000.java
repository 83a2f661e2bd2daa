/*
 * Supplies the values the dashboard base asks of its home screen: the home flag, the screen list
 * from resources, the app name as title and "Home" as the analytics name.
 */
package com.mivorio.dev637672.app747881;

/**
 * The home dashboard and the app's launcher: it lists the screens of activity_000_classes.
 */
public class Activity000 extends DashboardActivity {
   @Override
   protected boolean isHomeScreen() {
      return true;
   }

   @Override
   protected boolean shouldShowAds() {
      // With the mode "none", shouldShow returns false every time, so the home screen never shows
      // ads.
      return new AdDisplayCheck().shouldShow(this, "none");
   }

   @Override
   public String[] getScreenClassNames() {
      return getResources().getStringArray(R.array.activity_000_classes);
   }

   @Override
   protected String getActivityTitle() {
      return getString(R.string.app_name);
   }

   @Override
   protected String getAnalyticsName() {
      return "Home";
   }
}
