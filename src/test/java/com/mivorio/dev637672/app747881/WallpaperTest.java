/*
 * Robolectric tests for the set-as-wallpaper flow. Without storage permission the viewer asks for
 * it with request code 2 and writes nothing. Once permission is granted it copies the asset into a
 * "Peace Sign Wallpaper" folder under public Pictures and starts a chooser for ACTION_ATTACH_DATA
 * on a MediaStore image URI. Further tests cover numbering a repeated copy, falling back to
 * WallpaperManager when no app can take the intent, toasting only for the app's own change, and
 * hiding the menu item where setting wallpapers is not allowed.
 */
package com.mivorio.dev637672.app747881;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
   private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

   /**
    * Expected location of a copied wallpaper, under the public Pictures directory.
    */
   private static File copy(String name) {
      File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      return new File(new File(pictures, "Peace Sign Wallpaper"), name);
   }

   private static byte[] photo(String name) throws Exception {
      InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Gallery129004/gallery_747881_637672_129004/" + name);
      byte[] bytes = new byte[in.available()];
      in.read(bytes);
      in.close();
      return bytes;
   }

   @Test
   public void asksForStorageThenCopiesThePhotoAndStartsTheChooser() throws Exception {
      Gallery129004_Content viewer = (Gallery129004_Content) AppFlow.viewer(1).get();
      shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);

      ShadowActivity.PermissionsRequest request = shadowOf(viewer).getLastRequestedPermission();
      assertEquals(2, request.requestCode);
      assertArrayEquals(new String[] {STORAGE}, request.requestedPermissions);
      // Before the grant arrives, the copy must not exist yet.
      assertFalse(copy("wallpaper.jpg").exists());

      // The test grants the permission and then delivers the result by hand. Code 2 must match the
      // request checked above.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
      viewer.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
      // Viewer position 1 copies photo_02.jpg.
      assertArrayEquals(photo("photo_02.jpg"), Files.readAllBytes(copy("wallpaper.jpg").toPath()));

      Intent chooser = AppFlow.started(viewer);
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
      // Stripping a trailing "/<digits>" leaves the images collection URI, so the data must be
      // that collection plus one numeric row id.
      assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), attach.getData().toString().replaceAll("/\\d+$", ""));
   }

   @Test
   public void theIndexNumbersASecondCopy() throws Exception {
      // The grant comes first, so neither wallpaper action pauses for a permission request.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
      Activity viewer = AppFlow.viewer(0).get();
      shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
      Activity index = AppFlow.index();
      AppFlow.longPress(index, AppFlow.gridItem(index, 2), 1);

      // The first copy, photo_01.jpg from position 0, keeps the plain name. The second,
      // photo_03.jpg from grid item 2, finds that name taken and becomes wallpaper1.jpg.
      assertArrayEquals(photo("photo_01.jpg"), Files.readAllBytes(copy("wallpaper.jpg").toPath()));
      assertArrayEquals(photo("photo_03.jpg"), Files.readAllBytes(copy("wallpaper1.jpg").toPath()));
      assertEquals(Intent.ACTION_CHOOSER, AppFlow.started(index).getAction());
   }

   @Test
   public void withNoAppToTakeItTheWallpaperIsSetDirectly() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(STORAGE);
      Activity viewer = AppFlow.viewer(2).get();
      // With activity checking on, starting an intent that nothing resolves fails, which forces
      // the direct path.
      shadowOf(app).checkActivities(true);
      shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);

      assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
      // The change broadcast is sent by hand, and idle lets the receiver run before the toast is
      // read.
      viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
      AppFlow.idle();
      assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void aWallpaperChangeFromElsewhereShowsNoToast() throws Exception {
      // No wallpaper was set by the app here, so the same broadcast must produce no toast.
      Activity viewer = AppFlow.viewer(0).get();
      viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
      AppFlow.idle();
      assertEquals(0, ShadowToast.shownToastCount());
   }

   @Test
   public void aDeviceThatDisallowsWallpapersGetsNoWallpaperItem() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      // Disallowing must precede the launch, because the options menu is checked right after
      // creation.
      shadowOf(WallpaperManager.getInstance(app)).setIsSetWallpaperAllowed(false);
      Intent intent = new Intent().setClassName(app, Gallery129004_Content.class.getName());
      Activity viewer = AppFlow.launch(intent).get();

      // The captions item shows that the menu was built and that only the wallpaper item was left
      // out.
      assertNotNull(shadowOf(viewer).getOptionsMenu().findItem(R.id.captions));
      assertNull(shadowOf(viewer).getOptionsMenu().findItem(R.id.set_as_wallpaper));
   }
}
