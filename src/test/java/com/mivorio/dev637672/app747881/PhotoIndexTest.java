/*
 * Tests of the photo index: its three thumbnails end up holding ARGB_8888 bitmaps, a tap passes
 * the tapped position to the viewer, and ImageLoadCallback drops a result meant for another asset.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoIndexTest {
   @Test
   public void thumbnailsLoadThroughTheGlideConfiguration() throws Exception {
      RecyclerView recycler = AppFlow.index().findViewById(R.id.recycler);

      assertEquals(3, recycler.getChildCount());
      for (int i = 0; i < 3; i++) {
         ImageView thumbnail = recycler.getChildAt(i).findViewById(R.id.thumbnail);
         Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
         // Each thumbnail must hold a BitmapDrawable; the cast fails if its load has not
         // delivered.
         assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
      }
   }

   @Test
   public void tapOpensTheViewerOnThatPhoto() throws Exception {
      Intent started = AppFlow.tap(AppFlow.index(), 1);
      assertEquals(Gallery129004_Content.class.getName(), started.getComponent().getClassName());
      // The default of -1 makes a missing extra fail the assert instead of passing as position 0.
      assertEquals(1, started.getIntExtra("index_position", -1));
   }

   @Test
   public void callbackLeavesAViewRetaggedForAnotherAsset() {
      ImageView view = new ImageView(RuntimeEnvironment.getApplication());
      ImageLoadCallback callback = new ImageLoadCallback(view, "a.jpg");
      // Retagging after construction mimics a recycled view that now waits for another asset; a 2
      // by 2 bitmap is enough to deliver.
      view.setTag("b.jpg");
      callback.onImageLoaded(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));

      assertNull(view.getDrawable());
      assertEquals("b.jpg", view.getTag());
   }
}
