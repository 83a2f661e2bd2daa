/*
 * A base activity for dashboard screens. On creation it either hides the Up arrow on the home
 * screen or finds its own position among the entries from getScreenClassNames. It then shows a
 * content ad when the subclass asks for one. Its options menu adds an always-visible share action.
 * Other selections go to OptionsMenuHandler first and fall back to the superclass.
 */
package com.mivorio.dev637672.app747881;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity  extends MivorioRecyclerActivity {
   /**
    * The index of this screen in getScreenClassNames. It stays -1 on the home screen or when no
    * entry matches this class.
    */
   int selectedIndex = -1;
   private ImageView backgroundImage;

   protected abstract boolean isHomeScreen();
   protected abstract boolean shouldShowAds();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      if (isHomeScreen()) {
         ActionBar actionBar = getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
         }
      } else {
         if (selectedIndex == -1) {
            // Find this activity's position among the dashboard screens
            final String[] screenClassNames = getScreenClassNames();
            String currentClassName = getClass().getName();
            String packagePrefix = getPackageName() + ".";

            int counter = 0;
            for (String screenClassName : screenClassNames) {
               // Entries are relative to the package: an entry matches when the package name, a
               // dot, and the entry together equal this class's full name.
               if (currentClassName.equals(packagePrefix + screenClassName)) {
                  selectedIndex = counter;
                  break;
               }
               counter++;
            }
         }
      }

      if (shouldShowAds()) {
         LinearLayout layout = findViewById(R.id.contentAdLayout);
         AdHelper.showContentAd(this, layout, AdConfig.Position.CONTENT);
      }

      // This runs on every creation, whether or not this screen shows an ad.
      AdHelper.onActivityCreated();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();

      if (backgroundImage != null) {
         backgroundImage.setImageDrawable(null);
         backgroundImage.setBackgroundDrawable(null);
         backgroundImage = null;
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   @Override
   protected void onStop() {
      super.onStop();
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = getMenuInflater();
      if (menuInflater != null) {
         menuInflater.inflate(R.menu.dashboard_options_menu, menu);
      }

      // Added in code after the inflated menu, so the share action sits alongside the items from
      // the resource.
      MenuItem item = menu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (item != null) {
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
         item.setIcon(R.drawable.ic_share_black_24dp);
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
      case R.id.share:
         startActivity(FeatureChecker.createShareIntent(this));
         return true;

      default:
         // Items the handler declines go to the superclass; items it handles fall through to
         // return true.
         if (!OptionsMenuHandler.handleItemSelected(this, item)) {
            return super.onOptionsItemSelected(item);
         }
      }

      return true;
   }
}
