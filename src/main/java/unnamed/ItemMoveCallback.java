package unnamed;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

/**
 * The current-weather settings screen's reaction to its list rows (MixedListAdapter), given the
 * row position. Kind 0 (adapter.onBound) runs after a row became the selected one: a station row
 * stores that station, a provider row makes its provider the current one (applied on leaving the
 * screen). Kind 1 (adapter.onItemMoved) gets the other row clicks: a station row is selected
 * through selectStation, any other row is redrawn.
 */
public final class ItemMoveCallback implements ScopeInitializer {
    public final MixedListAdapter adapter;
    public final CurrentWeatherSettingsActivity activity;
    public final int kind;

    public ItemMoveCallback(MixedListAdapter adapter, CurrentWeatherSettingsActivity activity, int kind) {
        this.adapter = adapter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        int position = (Integer) p1;
        if (position < 0 || position >= adapter.items.size()) {
            return UnitValue.INSTANCE;
        }
        SelectableItem item = (SelectableItem) adapter.items.get(position);
        CurrentWeatherSettingsViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            return UnitValue.INSTANCE;
        }
        if (kind == 0) {
            if (item instanceof StationItem) {
                viewModel.onStationSelected((StationItem) item);
            } else if (item.id != null) {
                viewModel.clearStationSelection();
                viewModel.providerListController.selectItem(item.id);
                viewModel.stationSelectionPending = true;
            }
            adapter.notifyDataSetChanged();
            return UnitValue.INSTANCE;
        }
        if (item instanceof StationItem) {
            viewModel.selectStation((StationItem) item);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
        return UnitValue.INSTANCE;
    }
}
