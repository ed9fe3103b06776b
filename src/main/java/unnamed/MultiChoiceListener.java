package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

/**
 * Checkbox listener for a multi-choice dialog that copies each toggle into the host's
 * selectedItems set, keyed by the item's toString().
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ChoiceDialogHost owner;

    public MultiChoiceListener(ChoiceDialogHost choiceDialogHost) {
        this.owner = choiceDialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ChoiceDialogHost choiceDialogHost = this.owner;
        HashSet<String> hashSet = choiceDialogHost.selectedItems;
        boolean changed = choiceDialogHost.changed;
        // Using | rather than || makes add or remove run even when changed is already true;
        // changed turns true only when a click really alters the set, and then stays true.
        if (z) {
            choiceDialogHost.changed = hashSet.add(choiceDialogHost.items[i].toString()) | changed;
            return;
        }
        choiceDialogHost.changed = hashSet.remove(choiceDialogHost.items[i].toString()) | changed;
    }
}
