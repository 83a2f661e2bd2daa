/*
 * Tests of the photo viewer, reached through the app's own taps. The viewer opens on the tapped
 * page with its photo and texts. The captions item hides and reshows captions on the pages already
 * built. Hidden captions survive recreation, and an intent with no index opens the first page.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
   @Test
   public void opensOnTheTappedPhotoWithTitleAndCaption() throws Exception {
      Gallery129004_Content viewer = (Gallery129004_Content) AppFlow.viewer(2).get();

      assertEquals(2, viewer.pager.getCurrentItem());
      View page = page(viewer, 2);
      assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
      assertCaption(page, View.VISIBLE, "Blue", "A plain blue placeholder photo.");
   }

   @Test
   public void captionsHideAndShowOnTheShownPageAndItsNeighbour() throws Exception {
      Gallery129004_Content viewer = (Gallery129004_Content) AppFlow.viewer(1).get();

      // Opening at position 1 leaves pages 0, 1 and 2 built, with one neighbour on each side, so
      // the hide is checked on all three.
      shadowOf(viewer).clickMenuItem(R.id.captions);
      for (int position = 0; position < 3; position++) {
         assertCaption(page(viewer, position), View.INVISIBLE, null, null);
      }

      shadowOf(viewer).clickMenuItem(R.id.captions);
      // After the second tap the captions show again on pages 1 and 2; page 0 is left unchecked.
      assertCaption(page(viewer, 1), View.VISIBLE, "Green", null);
      assertCaption(page(viewer, 2), View.VISIBLE, "Blue", null);
   }

   @Test
   public void hiddenCaptionsSurviveRecreation() throws Exception {
      ActivityController<? extends android.app.Activity> controller = AppFlow.viewer(1);
      shadowOf(controller.get()).clickMenuItem(R.id.captions);

      // recreate goes through save and restore, so each page's captionVisible comes from its saved
      // state and not from its arguments.
      Gallery129004_Content recreated = (Gallery129004_Content) controller.recreate().get();
      AppFlow.idle();
      assertEquals(1, recreated.pager.getCurrentItem());
      // Page 0 is the neighbour of page 1, so it was rebuilt as well and must keep the hidden
      // state too.
      assertCaption(page(recreated, 0), View.INVISIBLE, "Red", null);
      assertCaption(page(recreated, 1), View.INVISIBLE, "Green", null);
   }

   @Test
   public void withoutAnIndexTheFirstPhotoShows() throws Exception {
      // The intent names the viewer directly and carries no index_position extra.
      Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), Gallery129004_Content.class.getName());
      Gallery129004_Content viewer = (Gallery129004_Content) AppFlow.launch(intent).get();

      assertEquals(0, viewer.pager.getCurrentItem());
      assertCaption(page(viewer, 0), View.VISIBLE, "Red", null);
   }

   private static View page(Gallery129004_Content viewer, int position) {
      // This reads the fragment held in the adapter's fragmentCache at that position, so the page
      // must already have been built.
      return viewer.pagerAdapter.fragmentCache.get(position).get().getView();
   }

   private static void assertCaption(View page, int visibility, String title, String caption) {
      TextView titleView = page.findViewById(R.id.title);
      TextView captionView = page.findViewById(R.id.caption);
      assertEquals(visibility, titleView.getVisibility());
      assertEquals(visibility, captionView.getVisibility());
      // A null expected text skips that check, so a caller can test visibility alone.
      if (title != null) {
         assertEquals(title, titleView.getText().toString());
      }
      if (caption != null) {
         assertEquals(caption, captionView.getText().toString());
      }
   }
}
