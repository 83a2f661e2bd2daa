/*
 * Sets up every screen in a fixed order. onCreate lets the subclass set its content view first,
 * then sets the title, then hides the support action bar for screens that opt out of it. onResume
 * logs the analytics name. The theme comes from the manifest through OptionsMenuHandler unless a
 * subclass overrides getThemeResId.
 */
package com.mivorio.dev637672.app747881;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

/**
 * Base of the app's screens: each one gives its content view, title, analytics name, the dashboard
 * screens it belongs to and whether it shows ads.
 */
public abstract class MivorioActivity extends AppCompatActivity {
   private static final String TAG = "MivorioActivity";

   public abstract String[] getScreenClassNames();

   protected abstract String getActivityTitle();

   protected abstract void setupContentView();

   protected abstract String getAnalyticsName();

   protected abstract boolean shouldShowAds();

   protected boolean showsActionBar() {
      return true;
   }

   protected boolean shouldShowBanner() {
      return false;
   }

   public int getThemeResId() {
      return OptionsMenuHandler.getThemeId(this);
   }

   protected void applyTheme() {
      // setTheme affects only views inflated after it, so this call belongs before the content
      // view is set.
      setTheme(getThemeResId());
   }

   /** Subclasses reload their content ad here. */
   public void loadContentAd() {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The content view is set inside super.onCreate, so a subclass's onCreate code that runs
      // after super can already find its views.
      setupContentView();
      setTitle(getActivityTitle());

      if (!showsActionBar()) {
         ActionBar actionBar = getSupportActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
      }
   }

   @Override
   protected void onResume() {
      super.onResume();

      // This app reaches no analytics service, so the screen view goes to the log.
      Log.i(TAG, "screen view: " + getAnalyticsName());
   }
}
