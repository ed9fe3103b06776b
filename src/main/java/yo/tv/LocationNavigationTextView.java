/*
 * A TV navigation label whose selection drives a ScaleFadeAnimator, set up with fading on and a
 * fade alpha of 0.3 and started unselected. setSelected animates only when the flag really
 * changes; View's built-in selected state is not touched, and the public field holds it instead.
 */
package yo.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ScaleFadeAnimator;

public class LocationNavigationTextView extends TextView {

   public boolean selected;
   public final ScaleFadeAnimator focusAnimator = new ScaleFadeAnimator(this, 1.4f);

   public LocationNavigationTextView(Context context, AttributeSet attrs) {
      super(context, attrs);

      this.focusAnimator.fadeEnabled = true;
      this.focusAnimator.fadeAlpha = 0.3f;
      this.focusAnimator.animateTo(false, true);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // The pivot sits at the left edge, half the measured height down, so scaling grows from the
      // text start; it is recomputed only when the bounds changed.
      if (changed) {
         setPivotX(0);
         setPivotY(getMeasuredHeight() / 2);
      }
   }

   @Override
   public void setSelected(boolean selected) {
      if (this.selected == selected) {
         return;
      }
      this.selected = selected;
      focusAnimator.animateTo(selected, false);
   }
}
