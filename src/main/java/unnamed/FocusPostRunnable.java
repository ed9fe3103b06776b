package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted by FocusChangeHandler after a text input dialog's field changed focus (kind 0 the debug
 * menu's dialog, kind 1 MultiPanelController's input dialog): when the field gained focus the soft
 * keyboard comes up, as InputFocusListener does for the same dialogs.
 */
public final class FocusPostRunnable implements Runnable {
    public final Object owner;
    public final boolean hasFocus;
    public final View view;
    public final int kind;

    public FocusPostRunnable(Object owner, boolean hasFocus, View view, int kind) {
        this.owner = owner;
        this.hasFocus = hasFocus;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!this.hasFocus) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
    }
}
