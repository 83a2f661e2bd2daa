/*
 * Robolectric tests for sharing a gallery photo and for the content provider that serves it. The
 * viewer's share menu item and a long press in the index must both start a chooser wrapping an
 * ACTION_SEND intent whose JPEG stream URI names the asset under the provider. The provider itself
 * is queried and opened through the application's ContentResolver, and the results are compared
 * with the same asset read directly from the AssetManager.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
   /**
    * Asset folder relative to the assets root. It doubles as the path part of provider URIs, so a
    * URI path always mirrors the asset path.
    */
   private static final String PHOTOS = "Gallery129004/gallery_747881_637672_129004/";
   private static final String PROVIDER = "content://com.mivorio.dev637672.app747881.provider.FileAssetProvider/";

   @Test
   public void viewerSharesTheShownPhoto() throws Exception {
      // Position 2 must share photo_03.jpg, so viewer positions count from zero while file names
      // count from one.
      Activity viewer = AppFlow.viewer(2).get();
      shadowOf(viewer).clickMenuItem(R.id.share);
      assertSharedPhoto(viewer, "photo_03.jpg");
   }

   @Test
   public void indexLongPressSharesThePressedPhoto() throws Exception {
      Activity index = AppFlow.index();
      // Grid item 1 maps to photo_02.jpg under the same zero-based numbering.
      AppFlow.longPress(index, AppFlow.gridItem(index, 1), 3);
      assertSharedPhoto(index, "photo_02.jpg");
   }

   /**
    * The chooser's EXTRA_INTENT holds the real send intent. Its stream must equal PROVIDER +
    * PHOTOS + photo, for example
    * ...FileAssetProvider/Gallery129004/gallery_747881_637672_129004/photo_03.jpg.
    */
   private static void assertSharedPhoto(Activity activity, String photo) {
      Intent chooser = AppFlow.started(activity);
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("image/jpeg", send.getType());
      assertEquals(Uri.parse(PROVIDER + PHOTOS + photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
   }

   @Test
   public void providerServesTheAssetThroughAContentResolver() throws Exception {
      ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
      Uri uri = Uri.parse(PROVIDER + PHOTOS + "photo_01.jpg");
      // The expected bytes come straight from the AssetManager, so the provider's size column and
      // stream are held to the exact asset contents.
      byte[] asset = read(RuntimeEnvironment.getApplication().getAssets().open(PHOTOS + "photo_01.jpg"));

      Cursor cursor = resolver.query(uri, null, null, null, null);
      assertTrue(cursor.moveToFirst());
      assertEquals("photo_01.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
      assertEquals(asset.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
      // "mime_type" is not an OpenableColumns constant, so the provider has to expose a column
      // under that literal name.
      assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
      cursor.close();

      assertArrayEquals(asset, read(resolver.openInputStream(uri)));
   }

   @Test
   public void aUriNamingNoAssetFails() throws Exception {
      Uri uri = Uri.parse(PROVIDER + PHOTOS + "missing.jpg");
      try {
         RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
         fail("opened a missing asset");
      } catch (FileNotFoundException expected) {
         // The provider must report a missing asset as FileNotFoundException with exactly this
         // message.
         assertEquals("Unable to open " + uri, expected.getMessage());
      }
   }

   /**
    * Reads until read returns -1 instead of trusting available(), then closes the stream it was
    * given.
    */
   private static byte[] read(InputStream in) throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) != -1; ) {
         out.write(buffer, 0, n);
      }
      in.close();
      return out.toByteArray();
   }
}
