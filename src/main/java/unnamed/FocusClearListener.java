package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The focus listener that CommonHelpers.attachFocusClearing shares among a group of text fields:
 * when a field loses focus and no field of the group has it any more, the soft keyboard is hidden.
 * No caller in the tree builds one; kind is kept
 * for the constructor's form and has one meaning (1).
 */
public final class FocusClearListener implements View.OnFocusChangeListener {
    public final EditText[] fields;
    public final int kind;

    public FocusClearListener(EditText[] fields, int kind) {
        this.fields = fields;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        for (EditText field : this.fields) {
            if (field.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
