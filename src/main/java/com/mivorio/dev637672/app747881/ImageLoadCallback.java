/*
 * Uses the view's tag to tell whether a late image result is still wanted; the requester sets the
 * tag to the asset path before it asks for the drawable.
 */
package com.mivorio.dev637672.app747881;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Puts a loaded drawable into its view, unless the view has since been tagged for another asset
 * (a recycled view waits for the asset its tag names).
 */
public class ImageLoadCallback {
   private final ImageView view;
   private final String assetPath;

   public ImageLoadCallback(ImageView view, String assetPath) {
      this.view = view;
      this.assetPath = assetPath;
   }

   public void onImageLoaded(BitmapDrawable drawable) {
      if (assetPath.equals(view.getTag())) {
         view.setImageDrawable(drawable);
         // Clearing the tag marks the view as no longer waiting, so any later result for the same
         // path is also dropped.
         view.setTag(null);
      }
   }
}
