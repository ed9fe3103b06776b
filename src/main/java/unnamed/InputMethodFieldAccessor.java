/*
 * Reads and writes the state of an InputMethodManager through three reflective Field handles that
 * the caller supplies. Each access catches IllegalAccessException and answers false or null
 * instead, so the fields must already be accessible for any real result.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class InputMethodFieldAccessor extends InputMethodHelper {

    public final Field mServed;

    public final Field mServedView;

    public final Field mNextServedView;

    public InputMethodFieldAccessor(Field mServed, Field mServedView, Field mNextServedView) {
        this.mServed = mServed;
        this.mServedView = mServedView;
        this.mNextServedView = mNextServedView;
    }

    @Override
    public final boolean isAcceptingText(InputMethodManager imm) {
        try {
            // Clears the next-served-view field; true means only that the write went through.
            this.mNextServedView.set(imm, null);
        } catch (IllegalAccessException e) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getInputState(InputMethodManager imm) {
        try {
            return this.mServed.get(imm);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    @Override
    public final View getServedView(InputMethodManager imm) {
        try {
            return (View) this.mServedView.get(imm);
        } catch (IllegalAccessException | ClassCastException e) {
            return null;
        }
    }
}
