/*
 * Callback for a tap on a photo, given the item's position.
 */
package com.mivorio.dev637672.app747881;

public interface ItemClickListener {
   void onPhotoClick(int position);
}
