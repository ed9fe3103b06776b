package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import yo.app.R;
import yo.tv.LocationNavigationTextView;

/**
 * The TV location navigation list (LocationNavigationFragment.locationList): one row per
 * ResourceKey (row 0 the current location, then the recent ones), showing the location's name in
 * a LocationNavigationTextView (id location_label). A row that gains focus is selected in the
 * fragment, which shows the row's menu (FocusChangeDispatcher kind 1); a click on the row opens its
 * location (ClickHandler3 kind 9).
 */
public final class LocationAdapter extends RecyclerView.Adapter {
    public final LocationNavigationFragment fragment;
    public final ArrayList items;

    public LocationAdapter(LocationNavigationFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    public final ResourceKey getItem(int position) {
        return (ResourceKey) items.get(position);
    }

    /**
     * Moves a row (ToggleController puts the location just chosen on top): the list and the view
     * follow the move.
     */
    public final void moveItem(int from, int to) {
        Object item = items.remove(from);
        items.add(to, item);
        notifyItemMoved(from, to);
    }

    /** Position of the row with this location id, or -1. */
    public final int indexOfLocation(String locationId) {
        for (int i = 0; i < items.size(); i++) {
            if (java.util.Objects.equals(((ResourceKey) items.get(i)).key, locationId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        // Plain parameters: the list's leanback layout manager makes its own from them.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setFocusable(true);
        row.setOnFocusChangeListener(new FocusChangeDispatcher(new FocusHolder(fragment, row.getOnFocusChangeListener()), 1));
        LocationNavigationTextView label = new LocationNavigationTextView(parent.getContext(), null);
        label.setId(R.id.location_label);
        row.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceKey item = getItem(position);
        LocationNavigationTextView label = (LocationNavigationTextView) holder.itemView.findViewById(R.id.location_label);
        // "#home" and the like stand for a location: the row shows that location's name.
        String locationId = ((LocationManager2) yo.lib.mp.model.YoModel.getModel().locationManager).resolveLocationId(item.key);
        LocationInfo info = locationId == null ? null : LocationInfoCache.get(locationId);
        label.setText(info == null ? "" : info.getName());
        holder.itemView.setOnClickListener(new ClickHandler3(9, this, item));
    }
}
