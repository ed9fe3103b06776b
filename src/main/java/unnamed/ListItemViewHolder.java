/*
 * Holds the views of one list row, each looked up once by id when the holder is built: the two
 * standard text views, the two standard icon views and the app's action icon. An id missing from
 * the row leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import yo.app.R;

public final class ListItemViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView actionIcon;

    public ListItemViewHolder(View view) {
        this.title = (TextView) view.findViewById(android.R.id.text1);
        this.subtitle = (TextView) view.findViewById(android.R.id.text2);
        this.icon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.actionIcon = (ImageView) view.findViewById(R.id.action);
    }
}
