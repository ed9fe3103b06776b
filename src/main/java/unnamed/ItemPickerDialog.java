/*
 * Builds an AlertDialog around an inflated list layout that shows the given labeled items. Item
 * clicks go to a ListItemClickListener, and dismissals go to a DismissDispatcher; both are given
 * this picker. The onSelected and onDismiss callbacks start as null until assigned.
 */
package unnamed;

import yo.app.R;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public final class ItemPickerDialog {
    public final AlertDialog dialog;
    public final View view;

    public LandscapeDialogCallback onDismiss;
    public LandscapeDialogCallback onSelected;

    public ItemPickerDialog(Context context, ArrayList arrayList) {
        Object systemService = context.getSystemService("layout_inflater");
        systemService.getClass();
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.location_selector_dialog, null);
        this.view = inflate;
        View viewById = inflate.findViewById(R.id.list_view);
        viewById.getClass();
        ListView listView = (ListView) viewById;
        // Every list entry must be a LabeledText, otherwise toArray throws an ArrayStoreException.
        listView.setAdapter(new ChoiceArrayAdapter(context, (LabeledText[]) arrayList.toArray(new LabeledText[0])));
        listView.setOnItemClickListener(new ListItemClickListener(0, listView, this));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        builder.setOnDismissListener(new DismissDispatcher(this, 3));
        AlertDialog create = builder.create();
        if (create == null) {
            Checks.fail("Required value was null.");
            throw null;
        }
        this.dialog = create;
    }
}
