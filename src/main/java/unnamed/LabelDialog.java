package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Edits an alarm's label. Its arguments are "label" (the current label), "alarm" (the alarm) and
 * "tag" (the tag of the alarm list fragment, that gets the new label).
 */
public final class LabelDialog extends DialogFragment {
    public AlarmClockFragment listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EditText edit = new EditText(requireContext());
        // With an id the typed text survives a restart of the dialog.
        edit.setId(android.R.id.edit);
        edit.setSingleLine(true);
        String label = args.getString("label");
        edit.setText(label);
        if (label != null) {
            edit.setSelection(label.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(LocaleManager.translate("Label"));
        builder.setView(edit);
        builder.setPositiveButton(LocaleManager.translate("OK"), (dialog, which) -> setLabel(edit.getText().toString()));
        builder.setNegativeButton(LocaleManager.translate("Cancel"), null);
        return builder.create();
    }

    public final void setLabel(String label) {
        Bundle args = requireArguments();
        AlarmEditor alarm = args.getParcelable("alarm");
        AlarmClockFragment target = this.listener;
        if (target == null) {
            // After a restart the list fragment is found again by its tag.
            Fragment fragment = getParentFragmentManager().findFragmentByTag(args.getString("tag"));
            if (fragment instanceof AlarmClockFragment) {
                target = (AlarmClockFragment) fragment;
            }
        }
        if (target != null && alarm != null) {
            target.setLabel(alarm, label.trim());
        }
    }
}
