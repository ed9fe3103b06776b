/*
 * Shows a location's weather stations as a choice list inside a parent fragment. onViewCreated
 * fetches the LocationPropertiesViewModel from the parent's ViewModelStore, subscribes
 * viewModelObserver to its errorSignal, hides the title and builds a ChoiceListAdapter from the
 * model's weatherStations. onDestroyView removes that listener again. onActivityResult asks the
 * model to refresh its stations after request codes 13 or 14. viewModel is assigned in
 * onViewCreated, and any use finding it null ends in throwUninitialized.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public final class WeatherPropertiesFragment extends BaseFragment {
    public ChoiceListAdapter adapter;
    public LocationPropertiesViewModel viewModel;
    /**
     * Added to errorSignal in onViewCreated and removed in onDestroyView; the same instance must
     * serve both calls for the removal to match.
     */
    public final WeatherSettingsLauncher viewModelObserver = new WeatherSettingsLauncher(this, 0);
    public final WeatherSettingsLauncher secondaryObserver;
    /**
     * Installed as the list's item click listener in onViewCreated.
     */
    public final ItemClickHandler itemClickListener;

    public WeatherPropertiesFragment() {
        this.tag = "WeatherPropertiesFragment";
        this.secondaryObserver = new WeatherSettingsLauncher(this, 1);
        this.itemClickListener = new ItemClickHandler(this, 2);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup group) {
        // With attachToRoot false the view comes back unattached, and group only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.location_properties_weather, group, false);
        view.getClass();
        // The layout's root must be a ViewGroup; onViewCreated casts it the same way.
        return (ViewGroup) view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LocationPropertiesViewModel locationPropertiesViewModel = this.viewModel;
        // If viewModel is null this path never returns normally: throwUninitialized is followed by
        // throw null.
        if (locationPropertiesViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // Only request codes 13 and 14 refresh the stations; resultCode and data are not checked,
        // so a cancelled result also refreshes.
        if (requestCode == 13 || requestCode == 14) {
            locationPropertiesViewModel.updateWeatherStations();
        }
    }

    @Override
    public final void onDestroyView() {
        LocationPropertiesViewModel locationPropertiesViewModel = this.viewModel;
        if (locationPropertiesViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // The listener added in onViewCreated is removed before the superclass tears the view
        // down.
        locationPropertiesViewModel.errorSignal.removeListener(this.viewModelObserver);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View p0, Bundle p1) {
        p0.getClass();
        // requireParentFragment throws IllegalStateException without a parent; building the
        // provider from the parent's store, factory and extras gives every child of that parent
        // the same model instance.
        androidx.fragment.app.Fragment parentFragment = requireParentFragment();
        androidx.lifecycle.ViewModelStore viewModelStore = parentFragment.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = parentFragment.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = parentFragment.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(LocationPropertiesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name, as for local or anonymous classes, skips all setup and reaches
        // the error at the end.
        if (qualifiedName != null) {
            // The view model is shared with the parent fragment under the default key
            (this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LocationPropertiesViewModel.class)).errorSignal.addListener(this.viewModelObserver);
            ViewGroup viewGroup = (ViewGroup) p0;
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            TextView textView = (TextView) viewGroup.findViewById(R.id.title);
            LocationPropertiesViewModel locationPropertiesViewModel = this.viewModel;
            if (locationPropertiesViewModel == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            // The title gets the location name but is then set to GONE, so it takes no layout
            // space.
            textView.setText(locationPropertiesViewModel.getLocationInfo().getName());
            textView.setVisibility(View.GONE);
            LocationPropertiesViewModel locationPropertiesViewModel2 = this.viewModel;
            if (locationPropertiesViewModel2 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            // Reads the current station entries once; each must be a LocationEntry or the loop's
            // cast fails.
            Iterable entries = (Iterable) locationPropertiesViewModel2.weatherStations.value;
            ArrayList choiceItems = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries, 10));
            for (LocationEntry locationEntry : (Iterable<LocationEntry>) entries) {
                ChoiceItem2 choiceItem2 = new ChoiceItem2(locationEntry.id, locationEntry.title, null);
                ObservationStation station = locationEntry.station;
                // For example, an entry with a station shows that station's normalized id as its
                // summary; without one it shows the entry's value.
                choiceItem2.summary = station != null ? station.getNormalizedId() : locationEntry.value;
                choiceItems.add(choiceItem2);
            }
            // The hosting activity supplies the Context for the adapter.
            this.adapter = new ChoiceListAdapter((Context) activity, choiceItems);
            ListView listView = (ListView) requireView().findViewById(R.id.list);
            listView.setAdapter(this.adapter);
            listView.setOnItemClickListener(this.itemClickListener);
            return;
        }
        // Reached only when the view model class has no qualified name.
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
