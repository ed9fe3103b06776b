/*
 * Holds the view-model state of a station list. loadStations starts a ServerLoadTask for the point
 * stored in viewState and keeps that task in player. findSelectedItem later searches the list held
 * in stateB for the entry whose identifier matches selectedName. onDispose drops the session, the
 * cursor and both track callbacks, and leaves every other field as it is.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class EditorModel extends ViewModelBase {
    public String selectedName;

    public final ObservableValue2 stateA = new ObservableValue2(null);
    public final ObservableValue2 stateB = new ObservableValue2(null);
    public ServerLoadTask player;
    public String lastPath;

    public final HashMap itemMap = new HashMap<>();
    public final SunPositionCalculator itemList = new SunPositionCalculator();
    public final StationsLoadHandler listener = new StationsLoadHandler(this, 0);
    public final WeatherInfo2 timeline = new WeatherInfo2();
    public final WeatherIconPicker history = new WeatherIconPicker();
    public PreferenceStore viewState;
    public PermissionOrUnlockAction cursor;
    public WeatherDownloadTask mode;
    public DispatchingLambda2 session;
    public StationCallback selectedTrack;
    public boolean isLoaded;
    public StationCallback previousTrack;

    public final StationItem findSelectedItem() {
        // Each missing link gives null: no result in stateB yet, no data in it, or no selection. A
        // selection with no matching item also gives null.
        OperationResult tracks = (OperationResult) stateB.value;
        if (tracks == null) {
            return null;
        }

        List items = (List) tracks.data;
        if (items == null) {
            return null;
        }

        String selected = selectedName;
        if (selected == null) {
            return null;
        }

        // Linear scan where the first match wins, so with duplicate identifiers the earliest entry
        // is returned.
        for (Object element : items) {
            StationItem item = (StationItem) element;
            if (Checks.equalsNullSafe(item.identifier, selected)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Loads the stations around the screen's point (the arguments' extra_lat and extra_long); the
     * list arrives in stateB (StationsLoadHandler kind 1).
     */
    public final void loadStations() {
        // viewState must be set before this call. A missing key falls back to NaN, which goes to
        // the URL builder unchanged.
        double lat = ((Number) viewState.valueOr(Double.NaN, "extra_lat")).doubleValue();
        double lon = ((Number) viewState.valueOr(Double.NaN, "extra_long")).doubleValue();
        ServerLoadTask task = new ServerLoadTask(WeatherUtils.buildStationListUrl(lat, lon), false);
        // The handler is subscribed before start(), so a finish signal raised while the task
        // starts still reaches it.
        task.onFinishSignal.subscribe(new StationsLoadHandler(this, 1));
        player = task;
        task.start();
    }

    @Override
    public final void onDispose() {
        session = null;
        cursor = null;
        selectedTrack = null;
        previousTrack = null;
    }
}
