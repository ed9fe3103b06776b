package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import yo.app.R;

/**
 * Builds the dialog listing surprises.
 */
public abstract class SurpriseDialogFactory {
    public static final AlertDialog createSurpriseDialog(FragmentActivity activity, SurpriseAdapter adapter, ScopeInitializer listener) {
        Object systemService = activity.getSystemService("layout_inflater");
        View view = ((LayoutInflater) systemService).inflate(R.layout.surprise_list_layout, null);
        View listViewRaw = view.findViewById(R.id.list);
        ListView listView = (ListView) listViewRaw;
        listView.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(LocaleManager.translate("Surprises"));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The click listener is set after create so it can hold the dialog it belongs to.
        // The listener gets the chosen row's position; the dialog closes first.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            dialog.dismiss();
            listener.invoke(position);
        });
        return dialog;
    }
}
