/*
 * Abstract ViewGroup that opts out of layout. Layout requests, forced layouts and onLayout do
 * nothing, measuring always gives 0 by 0, and it reports no children. invalidateChildInParent
 * returns null, which ends the upward invalidation walk. drawCanvasChild lets subclasses draw a
 * child onto a RenderCanvas by converting it with CanvasUtil and calling ViewGroup.drawChild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {
   public NoLayoutViewGroup(Context context) {
      super(context);
   }

   @Override
   public final void requestLayout() {
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
      return null;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void forceLayout() {
   }

   @Override
   public int getChildCount() {
      return 0;
   }

   public final void drawCanvasChild(RenderCanvas canvas, View child, long drawingTime) {
      super.drawChild(CanvasUtil.canvasOf(canvas), child, drawingTime);
   }
}
