/*
 * Reacts to a click at position i in a list-choice dialog. It marks only item i as checked in the
 * adapter's list and publishes the clicked item's id as the ListChoiceDialogViewModel's selected
 * id. When the host is active, it then runs the confirm action.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Collection;
import java.util.List;

import yo.lib.mp.model.ui.ListChoiceDialogViewModel;

public final class ListChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceListAdapter controller;
    public final List items;
    public final TickerDialogHost selection;
    public final ValueHolder3 onConfirm;

    public ListChoiceClickListener(ChoiceListAdapter choiceListAdapter, List list, TickerDialogHost framesTask, ValueHolder3 valueHolder3) {
        this.controller = choiceListAdapter;
        this.items = list;
        this.selection = framesTask;
        this.onConfirm = valueHolder3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChoiceListAdapter choiceListAdapter = this.controller;
        // The adapter's inflater field is read as the list of ChoiceItem2 rows that carry the
        // checkmarks.
        List list = (List)choiceListAdapter.inflater;
        int n = ((Collection)list).size();
        // Every row is reset and only row i set, so exactly one row ends checked; clicking 2 in a
        // four-row list leaves rows 0, 1 and 3 unchecked.
        for (int j = 0; j < n; ++j) {
            ((ChoiceItem2)list.get(j)).checked = j == i;
        }
        choiceListAdapter.notifyDataSetChanged();
        // The id is taken from items, not the adapter's list, so both lists must use the same
        // indexes.
        ChoiceItem2 choiceItem2 = (ChoiceItem2)this.items.get(i);
        TickerDialogHost framesTask = this.selection;
        ((ListChoiceDialogViewModel)framesTask.host).getSelectedId().setValue(choiceItem2.id);
        // Only an active host runs onConfirm; otherwise the selected id is set and nothing more
        // happens.
        if (framesTask.active) {
            ((NoArgAction)this.onConfirm.value).invoke();
        }
    }
}
