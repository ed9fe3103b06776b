/*
 * No-op InputMethodHelper shared through INSTANCE: every query ignores the manager passed in and
 * reports no input state, no served view, and that text is not being accepted.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class EmptyInputMethodProvider extends InputMethodHelper {
   public static final EmptyInputMethodProvider INSTANCE = new EmptyInputMethodProvider();

   @Override
   public final Object getInputState(InputMethodManager manager) {
      return null;
   }

   @Override
   public final boolean isAcceptingText(InputMethodManager manager) {
      return false;
   }

   @Override
   public final View getServedView(InputMethodManager manager) {
      return null;
   }
}
