package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of the landscape card's "Surprises" dialog: one ListItem per surprise menu item (id,
 * translated label in subtitle, emoji), shown as the emoji before the label.
 */
public final class SurpriseAdapter extends ArrayAdapter<ListItem> {
    public SurpriseAdapter(Context context, List<ListItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ListItem item = getItem(position);
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        if (item != null && text != null) {
            String label = item.subtitle != null ? item.subtitle : "";
            text.setText(item.emoji != null && item.emoji.length() > 0 ? item.emoji + "  " + label : label);
        }
        return view;
    }
}
