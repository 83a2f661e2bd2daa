/*
 * A grid layout manager that, on large screens, may raise the requested column count so that
 * columns on the view's real width come closest to the screen width divided by the requested
 * count. The requested count is kept in spanCount, while computed counts go straight to the base
 * class, so each recomputation starts from the request. The attached view is held weakly and
 * cleared on detach. If the view has no width yet, a global layout listener reruns the computation
 * once after layout.
 */
package com.mivorio.dev637672.app747881;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {
   /**
    * The search tries at most this many counts, from minCount up to minCount + 8.
    */
   private static final int MAX_COLUMNS = 9;

   protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);
   /**
    * The count last asked for through setSpanCount. The computed count is applied without
    * replacing it, so each recomputation starts from the asked count.
    */
   protected int spanCount;

   public ColumnGridLayoutManager(Context context, int spanCount) {
      super(context, spanCount);
   }

   @Override
   public void setSpanCount(int count) {
      super.setSpanCount(count);
      this.spanCount = count;
   }

   @Override
   public void onAttachedToWindow(RecyclerView recyclerView) {
      super.onAttachedToWindow(recyclerView);

      recyclerViewRef = new WeakReference<>(recyclerView);
      // This goes through super so spanCount keeps the requested value rather than the computed
      // one.
      super.setSpanCount(computeSpanCount(spanCount));
   }

   @Override
   public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
      super.onDetachedFromWindow(recyclerView, recycler);

      recyclerViewRef = new WeakReference<>(null);
   }

   @SuppressWarnings("WeakerAccess")
   protected final int computeSpanCount(int minCount) {
      RecyclerView recyclerView = recyclerViewRef.get();
      // When the manager is not attached, there is no width to measure, so the requested count is
      // used.
      if (recyclerView == null) {
         return minCount;
      }

      if (recyclerView.getWidth() == 0) {
         // Recompute once the view has been laid out
         ViewTreeObserver observer = recyclerView.getViewTreeObserver();
         observer.addOnGlobalLayoutListener(new LayoutListener(recyclerView));

         return minCount;
      }

      Context context = recyclerView.getContext();
      if (DeviceUtils.isLargeScreen(context)) {
         int currentContentSize = recyclerView.getWidth();
         int numColumn = minCount;
         // Worked example: minCount 3 on a 1200 px screen gives an ideal width of 400. On a 1600
         // px view, 3 columns give 533 (gap 133) and 4 give 400 (gap 0). 5 give 320 (gap 80),
         // which is larger than the previous gap, so the loop stops and returns 4.
         int idealColumnWidth = DeviceUtils.getScreenWidth(context) / minCount;
         int bestSoFar = Integer.MAX_VALUE;
         int previous = Integer.MAX_VALUE;

         for (int pos = 0; pos < MAX_COLUMNS; ++pos) {
            int curColumns = minCount + pos;
            int curColumnWidth = currentContentSize / curColumns;
            int diffWithIdeal = Math.abs(curColumnWidth - idealColumnWidth);
            // The strict comparison means a tie keeps the smaller count. Once the gap starts
            // growing, the loop stops early, because more columns only narrow them further.
            if (diffWithIdeal < bestSoFar) {
               bestSoFar = diffWithIdeal;
               numColumn = curColumns;
            } else if (diffWithIdeal > previous) {
               break;
            }
            previous = diffWithIdeal;
         }

         return numColumn;
      } else {
         return minCount;
      }
   }

   /**
    * Registered only while the view has zero width. It reapplies the computed count after the
    * first layout.
    */
   final protected class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
      private RecyclerView recyclerView;

      public LayoutListener(RecyclerView recyclerView) {
         this.recyclerView = recyclerView;
      }

      @Override
      public final void onGlobalLayout() {
         // It removes itself first so it runs once. Before Jelly Bean the removal method had the
         // older name.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
         } else {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }

         // The outer class's super is used so that spanCount stays the starting point for later
         // recomputations.
         ColumnGridLayoutManager.super.setSpanCount(computeSpanCount(ColumnGridLayoutManager.this.spanCount));
      }
   }
}
