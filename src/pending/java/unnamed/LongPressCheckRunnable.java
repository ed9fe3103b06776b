/*
 * A runnable whose mode picks one of two jobs for its owning popup touch forwarder. Mode 0 stops
 * the source view's parent from intercepting touches. Any other mode checks whether forwarding to
 * the popup should begin.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressCheckRunnable implements Runnable {
   public final int mode;
   public final PopupTouchForwarder owner;

   public LongPressCheckRunnable(PopupTouchForwarder owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      PopupTouchForwarder owner = this.owner;
      switch (mode) {
         case 0:
            ViewParent parent = owner.mSrc.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
         default:
            // Pending callbacks are cleared first. Forwarding begins only for an enabled,
            // non-long-clickable view whose owner agrees to start.
            owner.cancelCallbacks();
            View view = owner.mSrc;
            if (view.isEnabled() && !view.isLongClickable() && owner.onForwardingStarted()) {
               view.getParent().requestDisallowInterceptTouchEvent(true);

               // Cancel the source view's own gesture once forwarding has taken over
               long eventTime;
               MotionEvent cancelEvent = MotionEvent.obtain(eventTime = SystemClock.uptimeMillis(), eventTime, 3, 0.0F, 0.0F, 0);
               view.onTouchEvent(cancelEvent);
               // recycle returns the obtained event to the platform's pool, so it must not be
               // touched afterwards.
               cancelEvent.recycle();
               owner.mShouldForwardToPopup = true;
            }

            return;
      }
   }
}
