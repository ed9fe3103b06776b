/*
 * Base RecyclerView decoration whose State-taking callbacks forward to the older overloads, so
 * subclasses may override either form; by default it draws nothing and gives every item zero
 * offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
   @Deprecated
   public void onDraw(Canvas c, RecyclerView parent) {
   }

   @Deprecated
   public void onDrawOver(Canvas c, RecyclerView parent) {
   }

   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
      // The position comes from the view holder stored in the view's layout params, so the view's
      // params must be RecyclerLayoutParams or the cast throws.
      RecyclerLayoutParams lp = (RecyclerLayoutParams)view.getLayoutParams();
      this.getItemOffsets(outRect, lp.viewHolder.getLayoutPosition(), parent);
   }

   @Deprecated
   public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
      // Zero on all four sides, so an unchanged subclass adds no spacing.
      outRect.set(0, 0, 0, 0);
   }

   public void onDraw(Canvas c, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
      this.onDraw(c, parent);
   }

   public void onDrawOver(Canvas c, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
      this.onDrawOver(c, parent);
   }
}
