/*
 * A one-test runner rather than a check. It resolves the launcher activity, builds it through
 * setup and idles the main looper so posted work finishes. It then prints the title and every
 * visible, non-empty text, in view-tree order.
 */
package com.mivorio.dev637672.app747881;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, the host's part only: starts the activity that the manifest marks as launcher under
 * Robolectric and prints the screen's title and the texts it shows.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
   @Test
   public void launch() throws Exception {
      Context app = RuntimeEnvironment.getApplication();
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
      // The class is loaded by the resolved name, so a different launcher activity is picked up
      // without any change here.
      Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(screen, main).setup().get();
      // Idling runs the posted layout passes and callbacks, so texts bound by adapters are present
      // before printing starts.
      shadowOf(Looper.getMainLooper()).idle();

      System.out.println("Screen: " + activity.getTitle());
      printTexts(activity.getWindow().getDecorView());
   }

   private static void printTexts(View view) {
      if (view.getVisibility() != View.VISIBLE) {
         // A view that is invisible or gone hides its whole subtree, so the walk stops there.
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println("  " + ((TextView) view).getText());
      }
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) {
            printTexts(group.getChildAt(i));
         }
      }
   }
}
