/*
 * Tracks one lane of a StaggeredGridLayoutManager: its views in layout order and the cached start
 * and end lines measured along the primary orientation. Integer.MIN_VALUE marks a line as not yet
 * cached. getStartLine fills its line from the first view, and getEndLine fills its line through
 * updateEndLine. reset empties the views and clears both lines. The visibility and focus searches
 * walk the views in a direction that depends on the manager's reverseLayout.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class StaggeredSpan {
   public final StaggeredGridLayoutManager layoutManager;
   public final ArrayList views;
   public int startLine;
   public int endLine;
   public int count;
   public final int laneIndex;

   public StaggeredSpan(StaggeredGridLayoutManager layoutManager, int lane) {
      this.layoutManager = layoutManager;
      this.views = new ArrayList();
      this.startLine = Integer.MIN_VALUE;
      this.endLine = Integer.MIN_VALUE;
      this.count = 0;
      this.laneIndex = lane;
   }

   public final void updateEndLine() {
      View endView = (View)MathUtils.listFromEnd(1, this.views);
      // getClass on the layout params fails with a NullPointerException if the view has none.
      OverlayLayoutParams lp = (OverlayLayoutParams)endView.getLayoutParams();
      this.endLine = primaryOrientation().getDecoratedEnd(endView);
      lp.getClass();
   }

   public final void reset() {
      this.views.clear();
      this.startLine = Integer.MIN_VALUE;
      this.endLine = Integer.MIN_VALUE;
      this.count = 0;
   }

   public final int findFirstVisible() {
      // Reverse layout flips the scan, so "first" means first in adapter order either way.
      return this.layoutManager.getReverseLayout() ? this.findVisibleIndex(this.views.size() - 1, -1) : this.findVisibleIndex(0, this.views.size());
   }

   public final int findLastVisible() {
      return this.layoutManager.getReverseLayout() ? this.findVisibleIndex(0, this.views.size()) : this.findVisibleIndex(this.views.size() - 1, -1);
   }

   // Returns the adapter position of the first view in the range that is only partly visible.
   public final int findVisibleIndex(int fromIndex, int toIndex) {
      int start = primaryOrientation().getStartAfterPadding();
      int end = primaryOrientation().getEndAfterPadding();
      // toIndex is exclusive, and the step is +1 or -1 toward it.
      int next = toIndex > fromIndex ? 1 : -1;
      int i = fromIndex;

      while(i != toIndex) {
         View child = (View)this.views.get(i);
         int childStart = primaryOrientation().getDecoratedStart(child);
         int childEnd = primaryOrientation().getDecoratedEnd(child);
         boolean startsBeforeEnd;
         if (childStart <= end) {
            startsBeforeEnd = true;
         } else {
            startsBeforeEnd = false;
         }

         boolean endsAfterStart;
         if (childEnd >= start) {
            endsAfterStart = true;
         } else {
            endsAfterStart = false;
         }

         boolean visible;
         // Overlap uses inclusive edges. With start 0 and end 100, a child at 90..120 is partly
         // visible and its position is returned, while a child at 10..50 lies fully inside and is
         // skipped. If no child qualifies, the result is -1.
         if (startsBeforeEnd && endsAfterStart) {
            visible = true;
         } else {
            visible = false;
         }

         if (visible) {
            if (childStart >= start && childEnd <= end) {
               i += next;
               continue;
            } else {
               return layoutManager.getPosition(child);
            }
         }

         i += next;
      }

      return -1;
   }

   public final int getEndLine(int def) {
      int line;
      if (this.endLine != Integer.MIN_VALUE) {
         line = this.endLine;
      } else if (this.views.size() == 0) {
         // def is returned only for an empty lane with no cached line, and nothing is cached in
         // that case.
         line = def;
      } else {
         this.updateEndLine();
         line = this.endLine;
      }

      return line;
   }

   public final View findVisibleView(int referenceIndex, int direction) {
      View candidate = null;
      // Scans from the front and keeps the last view that comes before referenceIndex in layout
      // direction. The scan stops at the first view past the reference or the first view that
      // cannot take focus, so the result is null if the first view fails.
      if (direction == -1) {
         int size = this.views.size();

         for(int i = 0; i < size; ++i) {
            View view = (View)this.views.get(i);
            if (this.layoutManager.getReverseLayout() && this.layoutManager.getPosition(view) <= referenceIndex || !this.layoutManager.getReverseLayout() && this.layoutManager.getPosition(view) >= referenceIndex || !view.hasFocusable()) {
               break;
            }

            candidate = view;
         }
      } else {
         // The mirror of the scan above, going from the back toward referenceIndex.
         for(int i = this.views.size() - 1; i >= 0; --i) {
            View view = (View)this.views.get(i);
            if (this.layoutManager.getReverseLayout() && this.layoutManager.getPosition(view) >= referenceIndex || !this.layoutManager.getReverseLayout() && this.layoutManager.getPosition(view) <= referenceIndex || !view.hasFocusable()) {
               break;
            }

            candidate = view;
         }
      }

      return candidate;
   }

   public final int getStartLine(int def) {
      int line;
      if (this.startLine != Integer.MIN_VALUE) {
         line = this.startLine;
      } else if (this.views.size() == 0) {
         line = def;
      } else {
         View view = (View)this.views.get(0);
         OverlayLayoutParams lp = (OverlayLayoutParams)view.getLayoutParams();
         this.startLine = primaryOrientation().getDecoratedStart(view);
         lp.getClass();
         line = this.startLine;
      }

      return line;
   }

   /**
    * The layout manager's primary orientation helper (its mPrimaryOrientation is package-private):
    * one made for the manager's current orientation measures the same.
    */
   private OrientationHelper primaryOrientation() {
      // A new helper is created on every call.
      return OrientationHelper.createOrientationHelper(this.layoutManager, this.layoutManager.getOrientation());
   }
}
