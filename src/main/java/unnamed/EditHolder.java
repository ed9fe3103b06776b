package unnamed;

import android.widget.EditText;

/**
 * Holds an edit text for MultiTextWatcher (kind 2), which switches the field's background between
 * the default and the activated edit-text drawable as its text empties and fills.
 */
public final class EditHolder {
    public EditText editText;
}
