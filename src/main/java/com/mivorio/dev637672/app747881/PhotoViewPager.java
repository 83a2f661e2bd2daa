/*
 * A ViewPager with one added package-visible field for the screen that uses it; both constructors
 * pass straight through, so it can be built in code or inflated from XML.
 */
package com.mivorio.dev637672.app747881;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {
   /** A page view still waiting to be shown; the screen clears it when a page is selected. */
   View pendingView;

   public PhotoViewPager(Context context) {
      super(context);
   }

   public PhotoViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
