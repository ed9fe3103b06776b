/*
 * A TV search result label whose selection drives a ScaleFadeAnimator, set up with fading on and a
 * fade alpha of 0.2 and started unselected. setSelected animates only on a real change and keeps
 * the state in its own field, not in View's selected state.
 */
package yo.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ScaleFadeAnimator;

public class LocationSearchResultTextView extends TextView {

   public boolean selected;
   public final ScaleFadeAnimator focusAnimator = new ScaleFadeAnimator(this, 1.2f);

   public LocationSearchResultTextView(Context context, AttributeSet attrs) {
      super(context, attrs);

      this.focusAnimator.fadeEnabled = true;
      this.focusAnimator.fadeAlpha = 0.2f;
      this.focusAnimator.animateTo(false, true);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // A pivot at the left edge and half the height keeps scaling anchored to the text start, and
      // it is set only when the layout bounds changed.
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
