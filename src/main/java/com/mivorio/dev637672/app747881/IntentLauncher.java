/*
 * Starts an activity from one place, handing the intent straight to startActivity with no checks.
 */
package com.mivorio.dev637672.app747881;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {
   private IntentLauncher() {
   }

   public static void start(Activity activity, Intent intent) {
      activity.startActivity(intent);
   }
}
