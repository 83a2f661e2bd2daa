/*
 * Gives one yes-or-no answer: a null activity, a null mode or the mode "none" each give false, and
 * any other mode gives true.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;

/**
 * Decides whether a screen shows ads from the ad mode it passes.
 */
public class AdDisplayCheck {
   public boolean shouldShow(Activity activity, String mode) {
      return activity != null && mode != null && !"none".equals(mode);
   }
}
