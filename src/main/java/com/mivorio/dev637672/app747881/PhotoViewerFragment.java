/*
 * Each page is made by newInstance, with its asset path, texts and starting caption state in its
 * arguments and the shared loader in a field. onCreate takes the caption state from saved state,
 * else from the arguments. onCreateView inflates photo_page, fills the texts, applies the state
 * without a fade and starts the image load. The screen toggles captions with setCaptionVisible,
 * and onSaveInstanceState carries the current state across recreation.
 */
package com.mivorio.dev637672.app747881;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, with its title and caption while captions are shown.
 */
public class PhotoViewerFragment extends Fragment {
   private static final String ASSET_PATH = "assetPath";
   private static final String TITLE = "title";
   private static final String CAPTION = "caption";
   private static final String CAPTION_VISIBLE = "captionVisible";
   private static final long FADE_MILLIS = 300;

   private ImageLoader loader;
   private boolean captionVisible;
   private TextView titleView;
   private TextView captionView;

   public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionVisible, ImageLoader loader) {
      Bundle args = new Bundle();
      args.putString(ASSET_PATH, assetPath);
      args.putString(TITLE, title);
      args.putString(CAPTION, caption);
      args.putBoolean(CAPTION_VISIBLE, captionVisible);

      PhotoViewerFragment fragment = new PhotoViewerFragment();
      fragment.setArguments(args);
      // Only this instance gets the loader; a copy the framework rebuilds from its arguments
      // starts with the field null.
      fragment.loader = loader;
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
      // Saved state wins over the arguments, so a toggle made after creation survives recreation;
      // the default of true applies only when neither bundle holds the key.
      captionVisible = state.getBoolean(CAPTION_VISIBLE, true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Bundle args = getArguments();
      View root = inflater.inflate(R.layout.photo_page, container, false);
      titleView = root.findViewById(R.id.title);
      captionView = root.findViewById(R.id.caption);
      titleView.setText(args.getString(TITLE));
      captionView.setText(args.getString(CAPTION));
      // The views exist only from this point, so the state from onCreate or from an earlier
      // setCaptionVisible is applied here, with no fade.
      showCaption(false);

      // A recreated page gets the app's one loader back, as a Bundle cannot carry it.
      if (loader == null) {
         loader = ImageLoader.getInstance(getActivity());
      }
      ImageView photo = root.findViewById(R.id.photo);
      String assetPath = args.getString(ASSET_PATH);
      // The tag is set before the load, so ImageLoadCallback can tell that this view still wants
      // this asset; on a cache hit the drawable is set and the tag cleared at once.
      photo.setTag(assetPath);
      BitmapDrawable drawable = loader.loadDrawable(assetPath, new ImageLoadCallback(photo, assetPath));
      if (drawable != null) {
         photo.setImageDrawable(drawable);
         photo.setTag(null);
      }
      // A long press on the photo opens the screen's context menu.
      getActivity().registerForContextMenu(photo);
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // With the views dropped, showCaption skips its work while the page has no view, but
      // captionVisible still records the change for the next onCreateView.
      titleView = null;
      captionView = null;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean(CAPTION_VISIBLE, captionVisible);
   }

   public void setCaptionVisible(boolean visible, boolean animate) {
      captionVisible = visible;
      showCaption(animate);
   }

   private void showCaption(boolean animate) {
      if (titleView == null) {
         return;
      }
      for (View view : new View[] {titleView, captionView}) {
         view.setVisibility(captionVisible ? View.VISIBLE : View.INVISIBLE);
         if (animate) {
            AlphaAnimation fade = captionVisible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            fade.setDuration(FADE_MILLIS);
            view.startAnimation(fade);
         }
      }
   }
}
