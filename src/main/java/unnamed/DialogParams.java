package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * What a choice dialog is built from (AppCompat's AlertController.AlertParams in the copy): the
 * inflater for its rows, the cursor columns of a cursor-backed list, the checked state of a
 * multi-choice list and the listener told of each check change.
 */
public final class DialogParams {
    public final LayoutInflater inflater;
    /** Cursor column holding each row's label. */
    public String labelColumnName;
    /** Cursor column holding each row's checked state (1 for checked). */
    public String checkedColumnName;
    /** The checked state per row of a multi-choice list; null when the list keeps it alone. */
    public boolean[] checkedItems;
    /** Told of every check change in a multi-choice list. */
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

    public DialogParams(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
