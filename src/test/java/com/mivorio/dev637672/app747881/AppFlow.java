/*
 * Test helpers that drive the app under Robolectric the way a user would. home resolves the
 * launcher activity; tap clicks a grid tile and returns the intent it started; launch builds the
 * activity that an intent names. Every launch idles the main looper and waits for image loads, so
 * callers see a settled screen. index and viewer chain these steps to reach the photo screens.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app as a person does: from the launcher, through the intents each screen starts. */
final class AppFlow {
   private AppFlow() {
   }

   static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
      // The class comes from the intent's component, so the intent must name its class explicitly,
      // as the intents caught by tap and those set with setClassName do.
      Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
      idle();
      awaitLoads(controller.get());
      return controller;
   }

   static ActivityController<? extends Activity> home() throws Exception {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
      // Resolving through the package manager starts whichever activity the manifest marks as
      // launcher, with no class named here.
      return launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
   }

   static View gridItem(Activity activity, int position) {
      RecyclerView recycler = activity.findViewById(R.id.recycler);
      // Only holders that are bound now are found, so a position off screen gives null here.
      return recycler.findViewHolderForAdapterPosition(position).itemView;
   }

   /** Taps the item at the position of the screen's grid and returns the intent that it started. */
   static Intent tap(Activity activity, int position) {
      gridItem(activity, position).performClick();
      return started(activity);
   }

   static Intent started(Activity activity) {
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertNotNull("nothing was started", intent);
      return intent;
   }

   /** From the home screen to the photo index. */
   static Gallery129004 index() throws Exception {
      // Position 0 is the first tile of the home grid, the one that opens Gallery129004.
      return (Gallery129004) launch(tap(home().get(), 0)).get();
   }

   /** From the photo index to the viewer, by a tap on a thumbnail. */
   static ActivityController<? extends Activity> viewer(int position) throws Exception {
      return launch(tap(index(), position));
   }

   /**
    * Long-presses the view, as the framework does, and picks the item of the group from the
    * context menu that it builds (1 is set as wallpaper, 3 is share).
    */
   static void longPress(Activity activity, View view, int group) {
      ContextMenuBuilder menu = new ContextMenuBuilder(activity);
      view.createContextMenu(menu);
      // The first item of the requested group is the one selected.
      for (int i = 0; i < menu.size(); i++) {
         if (menu.getItem(i).getGroupId() == group) {
            activity.onContextItemSelected(menu.getItem(i));
            return;
         }
      }
      throw new AssertionError("no item of group " + group);
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   /**
    * Waits until no image view of the screen waits for its asset (its tag names the asset until
    * the drawable arrives). Glide decodes on its own threads and delivers on the main looper.
    */
   static void awaitLoads(Activity activity) throws InterruptedException {
      // The wait runs at most 100 rounds of 50 ms, about five seconds; after that it returns
      // without failing, and the test's own asserts catch a load that never came.
      for (int i = 0; i < 100 && pending(activity.getWindow().getDecorView()); i++) {
         Thread.sleep(50);
         idle();
      }
   }

   private static boolean pending(View view) {
      // Any image view that still has a tag counts as waiting, because ImageLoadCallback clears
      // the tag on delivery.
      if (view instanceof ImageView && view.getTag() != null) {
         return true;
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (pending(((ViewGroup) view).getChildAt(i))) {
               return true;
            }
         }
      }
      return false;
   }
}
