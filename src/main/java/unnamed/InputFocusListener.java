package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The focus listener of a text input dialog's field (kind 2 the debug menu's server dialog, kind 3
 * MultiPanelController's input dialog): when the field gains focus the soft keyboard comes up.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public InputFocusListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
