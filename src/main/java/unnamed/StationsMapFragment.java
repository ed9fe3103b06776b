/*
 * Shows a map of stations with a bottom sheet and ties it to an activity-scoped EditorModel.
 * createView inflates the layout, starts the sheet collapsed, gets the model, registers
 * viewModelObserver on its stateB and installs the fragment's callbacks on it. It then creates the
 * map, subscribes to its ready signal, copies the fragment arguments into the model's viewState
 * and starts loading stations. onStart and onStop forward to the map, and onStart also acts on a
 * license change while the model's lastPath is set. onDestroyView removes the observer and
 * disposes the map.
 */
package unnamed;

import yo.app.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import yo.host.map.YoGoogleMap;
import yo.lib.mp.model.YoModel;

/**
 * Fragment with stations map.
 */
public final class StationsMapFragment extends BaseFragment {
    public EditorModel viewModel;

    public YoGoogleMap mapView;
    public BottomSheetBehavior bottomSheet;

    public View rootView;

    public YoMarker mapPlaceholder;

    public final LinkedHashMap markers = new LinkedHashMap<>();
    public final LinkedHashMap stationMarkers = new LinkedHashMap<>();

    /**
     * Registered in createView and removed in onDestroyView; both must use this same instance.
     */
    public final StationCallback viewModelObserver = new StationCallback(this, 3);
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Clears the current station selection; returns whether there was one.
     */
    @Override
    public final boolean onBackPressed() {
        EditorModel model = this.viewModel;
        if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // True is returned whenever the first lookup finds a station; both callbacks get false and
        // selectedName is cleared.
        if (model.findSelectedItem() != null) {
            StationItem station = model.findSelectedItem();
            if (station != null) {
                DispatchingLambda2 session = model.session;
                if (session != null) {
                    session.invoke(station, Boolean.FALSE);
                }
                StationCallback selectedTrack = model.selectedTrack;
                if (selectedTrack != null) {
                    selectedTrack.invoke(Boolean.FALSE);
                }
                model.selectedName = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Valid only after createView has inflated the root view.
     */
    public final ViewGroup getMapContainer() {
        final View view = this.rootView;
        if (view == null) {
            AppUtilsKt.throwUninitialized("rootView");
            throw null;
        }
        View container = view.findViewById(R.id.map_container);
        return (ViewGroup)container;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup size) {
        // A null container throws instead of returning a view; the container is used for layout
        // parameters only, since attachToRoot is false.
        if (size == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        LayoutInflater it = EasingBase.from(size);
        View inflated = it.inflate(R.layout.stations_map_fragment_inner2, size, false);
        this.rootView = inflated;
        final ViewGroup container = this.getMapContainer();
        container.setOnClickListener(new IndexClickListener(2));
        // The map container itself gets the bottom sheet behaviour, so BottomSheetBehavior.from
        // throws unless that view's layout parameters carry such a behaviour.
        final BottomSheetBehavior bottomSheet = BottomSheetBehavior.from(this.getMapContainer());
        bottomSheet.addBottomSheetCallback(new SheetStateCallback());
        this.bottomSheet = bottomSheet;
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet starts collapsed.
        bottomSheet.setState(4);
        final FragmentActivity activity = this.requireActivity();
        final androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
        final androidx.lifecycle.ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        final androidx.lifecycle.viewmodel.CreationExtras status = activity.getDefaultViewModelCreationExtras();
        // The provider uses the activity's store, so the model is shared with anything asking the
        // activity for the same key and outlives this fragment's view.
        final androidx.lifecycle.ViewModelProvider controller = new androidx.lifecycle.ViewModelProvider(store, factory, status);
        KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(EditorModel.class);
        String key = modelClass.getQualifiedName();
        if (key == null) {
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key matches the default key that ViewModelProvider.get(Class) builds from the
        // canonical class name, which is why a class without a qualified name is rejected above.
        this.viewModel = controller.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), EditorModel.class);
        this.viewModel.stateB.addObserver(this.viewModelObserver);
        EditorModel model = this.viewModel;
        if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // These callbacks capture this fragment and are replaced on each createView, so the shared
        // model points at the fragment that ran createView most recently.
        model.selectedTrack = new StationCallback(this, 0);
        model.session = new DispatchingLambda2(this, 24);
        model.cursor = new PermissionOrUnlockAction(activity, 1);
        model.previousTrack = new StationCallback(this, 1);
        if (ResultUtils.mapFactory == null) {
            AppUtilsKt.throwUninitialized("mapFactory");
            throw null;
        }
        // The map is stored in mapView before subscribing, so onStart, onStop and onDestroyView
        // can reach it.
        Signal onMapReady = (this.mapView = new YoGoogleMap(activity)).getOnMapReady();
        StationCallback readyCallback = new StationCallback(this, 2);
        onMapReady.subscribe(new EventDispatcher2(readyCallback, 20));
        EditorModel callback2 = this.viewModel;
        if (callback2 == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // All bundle arguments are copied into a new PreferenceStore that becomes the model's
        // viewState before loadStations is called.
        Bundle args = this.requireArguments();
        LinkedHashMap map = BundleUtils.toMap(args);
        PreferenceStore store2 = new PreferenceStore();
        store2.values.putAll(map);
        callback2.viewState = store2;
        callback2.loadStations();
        View root = this.rootView;
        if (root == null) {
            AppUtilsKt.throwUninitialized("rootView");
            throw null;
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        final EditorModel model = this.viewModel;
        if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }

        model.stateB.removeObserver(this.viewModelObserver);
        MapController map = this.mapView;
        if (map != null) {
            map.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        MapController map = this.mapView;
        if (map != null) {
            map.onStop();
        }
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        MapController map = this.mapView;
        if (map != null) {
            // If the map service is unavailable an error dialog is shown, but the map is still
            // asked to load into R.id.stations_map.
            if (!map.isMapServiceAvailable()) {
                map.showErrorDialog();
            }
            MapController current = this.mapView;
            if (current != null) {
                current.createMapAndLoadAsync(R.id.stations_map);
            }
        }

        MapController started = this.mapView;
        if (started != null) {
            started.onStart();
        }

        EditorModel editor = this.viewModel;
        if (editor == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }

        // isLoaded holds the last seen unlimited state. With lastPath set and a change to
        // unlimited, the station whose identifier equals lastPath is looked up in the loaded
        // result and returned to the activity. When lastPath is null or the state is unchanged,
        // isLoaded is refreshed instead; a change to limited with lastPath set leaves isLoaded as
        // it was. lastPath is cleared on every onStart.
        YoModel yoModel = YoModel.INSTANCE;
        boolean newUnlimited = yoModel.getLicenseManager().isUnlimited();
        if (editor.lastPath != null && newUnlimited != editor.isLoaded) {
            Diagnostics.logWithFlag("onLicenseUpdated: nowUnlimited=", "StationsMapViewModel", newUnlimited);
            if (newUnlimited) {
                OperationResult result = (OperationResult) (editor.stateB.value);
                if (result != null) {
                    List muts = (List) result.data;
                    if (muts != null) {
                        Iterator it = ((Iterable) muts).iterator();
                        Object found;
                        // Linear search over the result's list; found ends as null when no
                        // identifier matches lastPath.
                        do {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                        } while (!Checks.equalsNullSafe(((StationItem) found).identifier, editor.lastPath));

                        StationItem station = (StationItem) found;
                        if (station != null) {
                            StationCallback callback = editor.previousTrack;
                            if (callback != null) {
                                String stationId = station.identifier;
                                Map arguments = new LinkedHashMap<>();
                                arguments.put("station_id", stationId);
                                Bundle bundle = AbstractState.bundleOf(arguments);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                Activity activity = callback.fragment.requireActivity();
                                // -1 is Activity.RESULT_OK; the intent carries the station id
                                // under station_id, and the activity finishes at once.
                                activity.setResult(-1, intent);
                                activity.finish();
                            }
                        }
                    }
                }
            }
        } else {
            editor.isLoaded = yoModel.getLicenseManager().isUnlimited();
        }
        editor.lastPath = null;
    }
}
