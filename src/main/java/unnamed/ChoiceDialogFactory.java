/*
 * Builds a single-choice alert dialog whose rows come from the given choices, with clicks routed
 * to the callback through a click handler.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

public abstract class ChoiceDialogFactory {

    public static final AlertDialog createChoiceDialog(FragmentActivity activity, NamedIndex[] choices, final ScopeInitializer callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A checked index of -1 opens the dialog with no row preselected.
        builder.setSingleChoiceItems(new ItemListAdapter(choices, activity, 1), -1,
                new ClickActionHandler(3, callback, choices));
        return builder.create();
    }
}
