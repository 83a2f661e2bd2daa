/*
 * Keeps one app-wide cache of decoded asset images, keyed by path. A hit returns the drawable at
 * once. A miss starts a Glide bitmap load from the asset folder, stores the result and pushes it
 * to the caller's ImageLoadCallback. PhotoViewerFragment tags its view before it asks and treats a
 * null return as "wait for the callback".
 */
package com.mivorio.dev637672.app747881;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads asset images through Glide, which GlideConfiguration sets up, and keeps each drawable for
 * the next request of the same asset. One instance serves the whole app.
 */
public class ImageLoader {
   private static ImageLoader instance;

   private final Context context;
   /**
    * This class never removes an entry, so each drawable stays held for as long as the singleton
    * lives.
    */
   private final Map<String, BitmapDrawable> drawables = new HashMap<String, BitmapDrawable>();

   private ImageLoader(Context context) {
      this.context = context;
   }

   public static synchronized ImageLoader getInstance(Context context) {
      if (instance == null) {
         // The instance keeps the application context, so it does not hold on to whichever
         // activity asked first.
         instance = new ImageLoader(context.getApplicationContext());
      }
      return instance;
   }

   /**
    * Returns the drawable at once when it is held; else returns null and hands it to the callback
    * on the main thread once Glide has loaded it.
    */
   public BitmapDrawable loadDrawable(final String assetPath, final ImageLoadCallback callback) {
      BitmapDrawable held = drawables.get(assetPath);
      if (held != null) {
         return held;
      }

      // Two requests for the same uncached path each start a load, and the second put replaces the
      // first drawable; each callback still gets its own result.
      Glide.with(context)
            .load(Uri.parse("file:///android_asset/" + assetPath))
            .asBitmap()
            .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                  BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                  drawables.put(assetPath, drawable);
                  callback.onImageLoaded(drawable);
               }
            });
      return null;
   }
}
