/*
 * Key listener whose mode decides the action: mode 0 consumes nothing, mode 1 consumes Enter and
 * numpad Enter and toggles the soft keyboard, and any other mode returns false.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ImeKeyListener implements View.OnKeyListener {
    public final int mode;

    public ImeKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int mode = this.mode;
        boolean handled = false;
        switch (mode) {
            case 0:
                break;
            case 1: {
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    break;
                }
                // Toggling only on key down makes one press toggle once, although the matching key
                // up is consumed too.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Context context = view.getContext();
                    if (context != null) {
                        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(2, 0);
                    }
                }
                handled = true;
                break;
            }
            default:
                return false;
        }
        return handled;
    }
}
