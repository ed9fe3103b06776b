/*
 * Abstract accessors that get an InputMethodManager's input state, its served view and whether it
 * accepts text; subclasses decide how each is read.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodHelper {
    public abstract Object getInputState(InputMethodManager inputMethodManager);

    public abstract View getServedView(InputMethodManager inputMethodManager);

    public abstract boolean isAcceptingText(InputMethodManager inputMethodManager);
}
