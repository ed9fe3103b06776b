/*
 * Provides default answers for a child view's behavior inside a CoordinatorLayout: no scrim, no
 * dependencies, no custom layout, touch or inset handling, and empty saved state, so subclasses
 * override only what they need. The tag helpers pass straight through to
 * CoordinatorLayout.Behavior's static tag storage on the view. Each typed nested-scroll callback
 * forwards to its older untyped overload only when type is 0, the touch scroll type in androidx
 * nested scrolling. Every other type is dropped or, for onStartNestedScroll, refused.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
   public static Object getTag(View view) {
      return CoordinatorLayout.Behavior.getTag(view);
   }

   public static void setTag(View view, Object tag) {
      CoordinatorLayout.Behavior.setTag(view, tag);
   }

   /**
    * Follows whatever getScrimOpacity reports, so a subclass that raises the opacity above zero
    * also blocks touches below the child; with the default opacity of 0 nothing is blocked.
    */
   public boolean blocksInteractionBelow(CoordinatorLayout parent, View child) {
      boolean blocks;
      if (this.getScrimOpacity(parent, child) > 0.0F) {
         blocks = true;
      } else {
         blocks = false;
      }

      return blocks;
   }

   public boolean getInsetDodgeRect(CoordinatorLayout parent, View child, Rect rect) {
      return false;
   }

   /**
    * -16777216 is 0xFF000000 as a signed int, an opaque black ARGB color; it only shows when
    * getScrimOpacity is above zero.
    */
   public int getScrimColor(CoordinatorLayout parent, View child) {
      return -16777216;
   }

   public float getScrimOpacity(CoordinatorLayout parent, View child) {
      return 0.0F;
   }

   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   /**
    * Returns the insets unchanged, so by default the behavior consumes none of them.
    */
   public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
      return insets;
   }

   public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
   }

   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
   }

   public void onDetachedFromLayoutParams() {
   }

   public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      return false;
   }

   public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
      return false;
   }

   public boolean onNestedFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY, boolean consumed) {
      return false;
   }

   public boolean onNestedPreFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY) {
      return false;
   }

   /**
    * Non-touch scroll types leave consumed untouched, so the child takes no part in pre-scrolling
    * them unless a subclass overrides this overload.
    */
   public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
      if (type == 0) {
         this.onNestedPreScroll(parent, child, target, dx, dy, consumed);
      }

   }

   /**
    * Marks all leftover distance as consumed before forwarding, so callers see it used up even
    * when no subclass acts. For example, dyUnconsumed 5 with consumed[1] at 0 leaves consumed[1]
    * at 5. The eight-argument overload then reaches the seven-argument one only for type 0.
    */
   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
      consumed[0] += dxUnconsumed;
      consumed[1] += dyUnconsumed;
      this.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
   }

   public void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
      if (type == 0) {
         this.onNestedScrollAccepted(parent, child, directTargetChild, target, axes);
      }

   }

   public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rect, boolean immediate) {
      return false;
   }

   public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
   }

   /**
    * EMPTY_STATE signals that there is nothing of the behavior's own to restore later.
    */
   public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
      return View.BaseSavedState.EMPTY_STATE;
   }

   /**
    * Any type other than 0 is refused outright, so the later nested-scroll callbacks never arrive
    * for it unless a subclass overrides this overload.
    */
   public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
      boolean started;
      if (type == 0) {
         started = this.onStartNestedScroll(parent, child, directTargetChild, target, axes);
      } else {
         started = false;
      }

      return started;
   }

   public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
      if (type == 0) {
         this.onStopNestedScroll(parent, child, target);
      }

   }

   public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   @Deprecated
   public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
   }

   @Deprecated
   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
      // Second step of the chain started by the typed onNestedScroll; it passes only type 0
      // through to the oldest overload.
      if (type == 0) {
         this.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      }

   }

   @Deprecated
   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
   }

   @Deprecated
   public void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
   }

   @Deprecated
   public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
      return false;
   }

   @Deprecated
   public void onStopNestedScroll(CoordinatorLayout parent, View child, View target) {
   }
}
