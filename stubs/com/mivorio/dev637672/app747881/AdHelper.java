/*
 * showContentAd ignores its activity and position, does nothing for a null layout, and
 * onActivityCreated has an empty body.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service, which this app cannot reach and which is not rebuilt here: it
 * makes no network call and leaves each ad slot empty and hidden.
 */
public final class AdHelper {
   private AdHelper() {
   }

   public static void showContentAd(Activity activity, LinearLayout layout, AdConfig.Position position) {
      if (layout != null) {
         layout.removeAllViews();
         layout.setVisibility(View.GONE);
      }
   }

   public static void onActivityCreated() {
   }
}
