/*
 * Key events reach AppCompatDelegate first through AppCompatDelegateImplAccess. A press landing
 * beyond a 5-pixel margin around the frame closes panel state 0 and is consumed, and backgrounds
 * resolve through AppCompatResources.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Content frame that routes key events to its AppCompatDelegate first and treats touches outside its own
 * bounds as a dismiss request.
 */
public final class OutsideTouchFrameLayout extends ContentFrameLayout {
   public final androidx.appcompat.app.AppCompatDelegate owner;

   public OutsideTouchFrameLayout(androidx.appcompat.app.AppCompatDelegate owner, androidx.appcompat.view.ContextThemeWrapper context) {
      super(context, null);
      this.owner = owner;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // The frame's own dispatch runs only when the delegate does not consume the key.
      return androidx.appcompat.app.AppCompatDelegateImplAccess.dispatchKeyEvent(this.owner, event) || super.dispatchKeyEvent(event);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // Only the initial press is tested, so move or up events of a gesture never close the panel.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         // The margin tolerates small overshoot: a press at x = -3 still counts as inside.
         int x = (int)event.getX();
         int y = (int)event.getY();
         // a touch outside the bounds closes the panel
         if(x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
            androidx.appcompat.app.AppCompatDelegate host = this.owner;
            androidx.appcompat.app.AppCompatDelegateImplAccess.closePanel(host, androidx.appcompat.app.AppCompatDelegateImplAccess.getPanelState(host, 0, true), true);
            // Returning true intercepts the press, so child views never receive it.
            return true;
         }
      }

      return super.onInterceptTouchEvent(event);
   }

   @Override
   public final void setBackgroundResource(int resId) {
      this.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getContext(), resId));
   }
}
