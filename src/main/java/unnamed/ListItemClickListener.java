/*
 * Handles list item clicks in one of two modes chosen by index. In mode 0, target is a ListView
 * whose adapter gives the clicked LabeledText, and owner is the item picker whose onSelected
 * callback receives it. Any other index treats target as a TitledNode and owner as the help
 * dialog, which opens the clicked child page. Both branches throw NullPointerException on a null
 * entry through getClass.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int index;
    public final Object target;

    public ListItemClickListener(int index, Object target, Object owner) {
        this.index = index;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.index) {
            case 0:

                    ListView listView = (ListView) this.target;
                    ItemPickerDialog picker  = (ItemPickerDialog) this.owner;
                    ListAdapter adapter = listView.getAdapter();
                    Object selected = adapter.getItem(position);
                    selected.getClass();

                        LabeledText item = (LabeledText) selected;
                        LandscapeDialogCallback listener = picker.onSelected;
                        // With no listener set, the click is simply ignored.
                        if (listener != null) {
                            listener.invoke(item);
                        }


                    break;
            default:
                    TitledNode page = (TitledNode) this.target;
                    HelpDialogController helpDialog = (HelpDialogController) this.owner;
                    java.util.List children = page.children;
                    // Position indexes the page's children directly, so the list must show them in
                    // the same order, and a position past the end throws.
                    Object child = children.get(position);
                    child.getClass();
                    TitledNode menuPage = (TitledNode) child;
                    helpDialog.openPage(menuPage);
        }

    }

}
