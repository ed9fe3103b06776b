/*
 * An image button in the TV location menu that shows its state through opacity and a
 * ScaleFadeAnimator. Hidden takes priority and fades to 0, an unfocused button dims to 0.3 and
 * animates to the unfocused state, and the focused one goes fully opaque and animates to the
 * focused state. Focus changes and setHidden both end in updateAlpha.
 */
package yo.tv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import unnamed.ScaleFadeAnimator;

import yo.app.R;

public class LocationMenuButton extends ImageButton {

   public boolean hidden = false;
   public final ScaleFadeAnimator fadeHelper = new ScaleFadeAnimator(this, 1.2f);

   public LocationMenuButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The animator is put in its unfocused state before the first alpha update runs.
      this.fadeHelper.animateTo(false, true);
      updateAlpha();
   }

   private LocationMenuView getMenuView() {
      // Assumes the direct parent is a LocationMenuView; any other parent throws
      // ClassCastException.
      return (LocationMenuView) getParent();
   }

   public final void updateAlpha() {
      // In the hidden branch the animator is not called, so it keeps whatever state it last had.
      if (this.hidden) {
         animate().alpha(0f);
      } else if (!isFocused()) {
         animate().alpha(.3f);
         this.fadeHelper.animateTo(false, false);
      } else {
         animate().alpha(1f);
         this.fadeHelper.animateTo(true, false);
      }
   }

   @Override
   public final View focusSearch(int direction) {
      // Left from any button except the delete button returns the navigation fragment's selected
      // view, so focus leaves the menu for the list.
      if (direction == View.FOCUS_LEFT && getId() != R.id.delete_button) {
         return getMenuView().getNavigationFragment().selectedView;
      }
      return super.focusSearch(direction);
   }

   @Override
   public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
      super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
      updateAlpha();
   }

   public void setHidden(boolean hidden) {
      // An unchanged value returns early so no alpha animation is restarted.
      if (this.hidden == hidden) {
         return;
      }
      this.hidden = hidden;
      updateAlpha();
   }
}
