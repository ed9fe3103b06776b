/*
 * RecyclerView holder that looks up a row's home icon and label once at construction, so binding
 * can reuse the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import yo.app.R;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView homeIcon;
    public final TextView label;

    public LocationViewHolder(View itemView) {
        super(itemView);
        homeIcon = itemView.findViewById(R.id.location_home_icon);
        label = itemView.findViewById(R.id.location_label);
    }
}
