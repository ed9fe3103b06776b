/*
 * One key listener class for two kinds of target, chosen by the mode given at construction: mode 0
 * casts the target to MainFragment, any other mode to SeekBarPreference. Mode 0 wraps the key in a
 * task for the fragment's window scheduler. The other mode passes key-down presses on to the
 * preference's seek bar view.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;
import androidx.preference.SeekBarPreferenceAccess;

public final class KeyEventRouter implements View.OnKeyListener {
   public final int mode;
   public final Object target;

   public KeyEventRouter(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean onKey(android.view.View view, int keyCode, KeyEvent event) {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 0: {
            // The copy and the timestamp are taken here, at key time, and handed to the task
            // together with the fragment.
            KeyEvent eventCopy = new KeyEvent(event);
            long currentTimeMillis = System.currentTimeMillis();
            MainFragment fragment = (MainFragment) target;
            CallbackScheduler scheduler = fragment.getWindowController().getScheduler();
            MultiActionLambda2 task = new MultiActionLambda2(
                    fragment, eventCopy, currentTimeMillis
            );
            ((DelayedCallbackQueue) scheduler).cancelPost(task);
            // Mode 0 consumes every key and action, down or up.
            return true;
         }
         default: {
            boolean handled = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               SeekBarPreference preference = (SeekBarPreference) target;
               // Only key-down events go on. Left and right reach the seek bar only when the
               // preference is adjustable, and centre and Enter never do. Each of these cases
               // returns false, as does a missing seek bar view.
               if ((preference.isAdjustable() || keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                  View seekView = SeekBarPreferenceAccess.seekBarOf(preference);
                  if (seekView == null) {
                     Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
                  } else {
                     handled = seekView.onKeyDown(keyCode, event);
                  }
               }
            }
            return handled;
         }
      }
   }
}
