/*
 * Relays item clicks from a multi-choice list view to the owner's multi-choice listener. It first
 * copies the clicked row's new checked state into the owner's checkedItems array, when that array
 * exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.widget.ListView;

public final class DialogItemClickListener
        implements AdapterView.OnItemClickListener {
    public final DialogParams owner;
    public final ListView listView;
    public final DialogLayoutConfig dialogRef;

    public DialogItemClickListener(DialogParams owner, ListView listView, DialogLayoutConfig dialogRef) {
        super();
        this.owner = owner;
        this.listView = listView;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogParams owner = this.owner;
        boolean[] checkedItems = owner.checkedItems;
        ListView listView = this.listView;
        if (checkedItems != null) {
            // The array is indexed by list position, so it needs at least as many entries as the
            // list has rows.
            checkedItems[position] = listView.isItemChecked(position);
        }

        // The listener gets the list view's current checked state for that row and the dialog held
        // by dialogRef.
        owner.multiChoiceListener.onClick(this.dialogRef.dialog, position, listView.isItemChecked(position));
    }
}
