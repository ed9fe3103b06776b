/*
 * Forwards each key event on the view to the TV fragment's GL thread. The listener copies the
 * event and posts it, with the current time, as a DispatchingTask on the window's scheduler.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import yo.app.AppWindow;
import yo.tv.TvFragment;

public final class TvKeyListener implements View.OnKeyListener {
   public final TvFragment fragment;

   public TvKeyListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // The task gets its own event object, since it runs later on another thread.
      KeyEvent eventCopy = new KeyEvent(event);
      int flag = AppFlags.value;
      long currentTimeMillis = System.currentTimeMillis();
      TvFragment fragment = this.fragment;
      TvAppUi window = fragment.window;
      // A missing window raises the uninitialized-property error for "win" instead of posting.
      if(window != null) {
         CallbackScheduler scheduler = window.getGlThreadController();
         DispatchingTask task = new DispatchingTask(fragment, eventCopy, currentTimeMillis);
         ((DelayedCallbackQueue)scheduler).post(task);
         // DPAD_LEFT and BACK are consumed
         return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK;
      } else {
         Checks.throwUninitializedProperty("win");
         throw null;
      }
   }
}
