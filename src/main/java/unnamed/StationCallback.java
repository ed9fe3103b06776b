package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import yo.app.R;

/**
 * The stations map's callbacks (StationsMapFragment). Kind 0 (EditorModel.selectedTrack, called
 * with the new selected state): the bottom sheet opens for a selected station, with its weather and
 * "use this station", and collapses when the selection is cleared. Kind 1
 * (EditorModel.previousTrack, called with a station id): hands the
 * chosen station id back as the "station_id" extra with RESULT_OK and closes the activity, as
 * StationsMapFragment.onStart and ClickHandler3 kind 17 do inline. Kind 2 (the map's onMapReady):
 * makes a marker click select its station and shows the stations already loaded. Kind 3 (observer
 * of EditorModel.stateB): shows the loaded stations on the map. Kinds 0, 2 and 3 are not shown in
 * the tree; they are the plainest reactions the fragment's members (bottomSheet, markers,
 * stationMarkers, session) imply.
 */
public final class StationCallback implements ScopeInitializer {
    public final StationsMapFragment fragment;
    public final int kind;

    public StationCallback(StationsMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        StationsMapFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                if (fragment.bottomSheet != null) {
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, 4 STATE_COLLAPSED.
                    fragment.bottomSheet.setState(Boolean.TRUE.equals(value) ? 3 : 4);
                }
                // The sheet holds the selected station's weather (StationWeatherFragment, which
                // loads it as it starts) and "use this station" (ClickHandler3 kind 17).
                FragmentManager children = fragment.getChildFragmentManager();
                Fragment weather = children.findFragmentById(R.id.map_container);
                StationItem station = fragment.viewModel.findSelectedItem();
                View use = fragment.getMapContainer().findViewById(R.id.use_station);
                if (Boolean.TRUE.equals(value) && station != null) {
                    children.beginTransaction().replace(R.id.map_container, new StationWeatherFragment()).commitNow();
                    ((TextView) use).setText(LocaleManager.translate("Use this station"));
                    use.setOnClickListener(new ClickHandler3(17, fragment, station));
                    use.setVisibility(View.VISIBLE);
                } else {
                    if (weather != null) {
                        children.beginTransaction().remove(weather).commitNow();
                    }
                    use.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Map arguments = new LinkedHashMap<>();
                arguments.put("station_id", (String) value);
                Bundle bundle = AbstractState.bundleOf(arguments);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                Activity activity = fragment.requireActivity();
                activity.setResult(-1, intent);
                activity.finish();
                return UnitValue.INSTANCE;
            }
            case 2: {
                MapController map = fragment.mapView;
                if (map != null) {
                    map.setOnMarkerClickListener(new StationCallback(fragment, 4));
                }
                showStations();
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Marker click: selects the marker's station; a click on another marker is not consumed.
                StationItem station = (StationItem) fragment.markers.get(value);
                EditorModel model = fragment.viewModel;
                if (station == null || model == null) {
                    return Boolean.FALSE;
                }
                StationItem previous = model.findSelectedItem();
                if (previous != null && model.session != null) {
                    model.session.invoke(previous, Boolean.FALSE);
                }
                model.selectedName = station.identifier;
                if (model.session != null) {
                    model.session.invoke(station, Boolean.TRUE);
                }
                if (model.selectedTrack != null) {
                    model.selectedTrack.invoke(Boolean.TRUE);
                }
                return Boolean.TRUE;
            }
            default:
                showStations();
                return UnitValue.INSTANCE;
        }
    }

    /** Adds a marker for each loaded station that has none yet. */
    public final void showStations() {
        StationsMapFragment fragment = this.fragment;
        MapController map = fragment.mapView;
        EditorModel model = fragment.viewModel;
        // Before the map is ready (onMapReady, kind 2, shows them then) no marker can be added.
        if (map == null || model == null || !fragment.mapView.isMapReady()) {
            return;
        }
        OperationResult result = (OperationResult) model.stateB.value;
        // The station list's state 0 is loaded (StationsLoadHandler), 2 failed.
        if (result == null || result.state != 0 || result.data == null) {
            return;
        }
        Iterator it = ((List) result.data).iterator();
        while (it.hasNext()) {
            StationItem station = (StationItem) it.next();
            if (fragment.stationMarkers.containsKey(station.identifier)) {
                continue;
            }
            YoMarker marker = map.addMarkerFromResource(new MarkerOptions2(R.drawable.ic_marker_blue, new GeoPoint(station.latitude, station.longitude), 1.0f));
            if (marker == null) {
                continue;
            }
            fragment.stationMarkers.put(station.identifier, marker);
            fragment.markers.put(marker, station);
        }
    }
}
