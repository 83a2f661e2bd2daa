/*
 * Gives every grid item the same inset on all four sides, so two neighbouring items end a full
 * spacing apart and the outer edges get half of it.
 */
package com.mivorio.dev637672.app747881;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spaces a grid's items by the given number of dp: half of it on each side of every item.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   private final int halfSpacing;

   public GridSpacingDecoration(Context context, float dp) {
      float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
      // The spacing is converted once, at construction, and rounded after halving: at density 2, 8
      // dp is 16 px, so each side gets 8 px.
      halfSpacing = Math.round(pixels / 2);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
   }
}
