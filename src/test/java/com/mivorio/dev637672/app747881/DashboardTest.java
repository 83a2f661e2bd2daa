/*
 * Robolectric tests of the home screen: its single tile and the screen that tile opens, the
 * chooser from the share item, the grid's column count on normal and large landscape screens, and
 * what destruction leaves on the recycler.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
   @Test
   public void homeListsTheGalleryAndATapOpensIt() throws Exception {
      Activity home = AppFlow.home().get();
      RecyclerView recycler = home.findViewById(R.id.recycler);
      // One child means that every tile is laid out and that the home list holds exactly one
      // screen.
      assertEquals(1, recycler.getChildCount());
      assertEquals("Gallery", ((TextView) recycler.getChildAt(0)).getText().toString());

      Intent started = AppFlow.tap(home, 0);
      assertEquals(Gallery129004.class.getName(), started.getComponent().getClassName());
   }

   @Test
   public void shareStartsAChooserNamingTheApp() throws Exception {
      Activity home = AppFlow.home().get();
      assertTrue(shadowOf(home).clickMenuItem(R.id.share));

      Intent chooser = AppFlow.started(home);
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      // createChooser wraps the real send intent in EXTRA_INTENT, so the test reads it back from
      // there.
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("text/plain", send.getType());
      assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
   }

   @Test
   @Config(qualifiers = "large-land")
   public void largeLandscapeScreenGetsMoreColumns() throws Exception {
      assertTrue(spanCount() > 2);
   }

   @Test
   public void normalScreenGetsTheAskedColumns() throws Exception {
      assertEquals(2, spanCount());
   }

   private static int spanCount() throws Exception {
      RecyclerView recycler = AppFlow.home().get().findViewById(R.id.recycler);
      return ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount();
   }

   @Test
   public void destroyedHomeDropsItsAdapter() throws Exception {
      ActivityController<? extends Activity> controller = AppFlow.home();
      RecyclerView recycler = controller.get().findViewById(R.id.recycler);
      // The lifecycle runs in the framework's order, through pause and stop, and the test expects
      // destruction to detach the adapter.
      controller.pause().stop().destroy();
      assertNull(recycler.getAdapter());
   }
}
