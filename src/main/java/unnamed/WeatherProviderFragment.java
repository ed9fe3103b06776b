/*
 * TV guided-step screen for choosing the source of current weather. fillItems must run first: it
 * resolves the location, builds one row per source from ViewBridge.buildWeatherSourceList, checks
 * the row matching the stored source and keeps the list in providers. onStart then loads current
 * weather from every source in parallel, and refreshItem rewrites a row with an icon and
 * temperature, while onActionClicked records the picked row. When the user leaves,
 * hasPendingChanges may ask about the forecast source or a location-specific provider through
 * dialogs. onStop saves a changed selection and cancels the loads.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Objects;

import yo.app.R;

public class WeatherProviderFragment extends TvGuidedFragment {
    /**
     * Set true in the constructor; it gates the forecast question in hasPendingChanges.
     */
    public boolean askForecastEnabled;
    /**
     * Created in fillItems. Its first field is the location string for requests, its second the
     * LocationInfo checked by confirmProvider, and its third the LocationInfo used for the sun
     * position.
     */
    public MultiPanelController dataHolder;
    public CompositeTask fetchGroup;
    public WeatherIconPicker formatter;
    public String initialProvider;
    public String selectedProvider;
    /**
     * True when the sun elevation was below zero at fillItems time; it is passed to the icon
     * picker.
     */
    public boolean tempNegative;
    public SunPositionCalculator tracker;
    /**
     * When true, applyProvider(true) also clears the location's forecast preference.
     */
    public boolean includeForecast;
    /**
     * Attached to the finish signal of the whole fetch group in onStart.
     */
    public final SelectProviderListener firstListener = new SelectProviderListener(this, 0);
    /**
     * Attached to the finish signal of each individual load.
     */
    public final SelectProviderListener secondListener = new SelectProviderListener(this, 1);
    /**
     * Source list from fillItems; index i matches row id i and position i in this.actions.
     */
    public ArrayList providers;
    public boolean stopped;
    public int selectedIndex;

    public WeatherProviderFragment() {
        this.askForecastEnabled = true;
    }

    @Override  // unnamed.TvGuidedFragment
    public final void onActionClicked(ItemState item) {
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        // fillItems set each row id to its list index, so the id indexes providers directly.
        int selectedIndex = (int)item.id;
        String description = ((TextHolder)this.providers.get(selectedIndex)).description;
        // The default row, with a "default" or empty description, is held as null; onStop and
        // applyProvider turn null back into "default".
        this.selectedProvider = "default".equals(description) || "".equals(description) ? null : description;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(this.isReady()) {
            this.stopped = false;
            // The loads are built once per start; onStop clears fetchGroup so a later start makes
            // a fresh group.
            if(this.fetchGroup == null) {
                this.fetchGroup = new CompositeTask();
                AuthorLandscapeState landscapeState = AuthorLandscapeState.INSTANCE;
                AuthorLandscapeState.getModel();
                for(int i = 0; i < this.providers.size(); ++i) {
                    TextHolder provider = (TextHolder)this.providers.get(i);
                    String location = (String)this.dataHolder.first;
                    String description = provider.description;
                    // The default source is requested with a null source id.
                    WeatherRequest request = new WeatherRequest(location, "current", "default".equals(description) || "".equals(description) ? null: description);
                    request.clientItem = "tvCurrentProviders";
                    WeatherCacheEntry entry = WeatherRequestCache.getCache().getOrCreateNode(request, false);
                    // A cached entry that isExpired(-1) accepts is shown right away, before its
                    // load completes.
                    if(entry != null && entry.isExpired(-1L)) {
                        this.refreshItem(i);
                    }
                    Task4 task = new WeatherLoadTask(request);
                    task.onFinishSignal.add(this.secondListener);
                    // Each load is added as a parallel child of the group.
                    this.fetchGroup.add(task, true, "parallel");
                }
                // The group listener is added after all children and before start, so it is
                // registered before any load can finish.
                this.fetchGroup.onFinishSignal.add(this.firstListener);
                this.fetchGroup.start();
            }
        }
    }

    @Override
    public final void onStop() {
        if(!this.isReady()) {
            super.onStop();
            return;
        }
        // initialProvider comes only from a matching row in fillItems; if none matched it stays
        // null, as does the selection until a row is picked.
        if(!Objects.equals(this.initialProvider, this.selectedProvider)) {
            // A null selection is saved under the id "default".
            String s = this.selectedProvider;
            if(s == null) {
                s = "default";
            }
            WeatherRequestCache.setSourceId("current", s);
            // saveLocation runs after the new source id has been set.
            this.dataHolder.saveLocation();
        }
        // Cancelling and clearing the group stops outstanding loads and lets the next onStart
        // rebuild it.
        Task4 task = this.fetchGroup;
        if(task != null) {
            task.cancel();
            this.fetchGroup = null;
        }
        this.stopped = true;
        super.onStop();
    }

    @Override // unnamed.TvGuidedFragment
    public final void fillItems(ArrayList list) {
        // Each fill replaces dataHolder and reloads its location from settings before the fields
        // below are read.
        this.dataHolder = new MultiPanelController(25);
        this.dataHolder.updateLocationFromSettings();
        this.formatter = new WeatherIconPicker();
        long timeStamp = Clock2.getCurrentTime();
        LocationInfo location = (LocationInfo)this.dataHolder.third;

        // Fails fast with NullPointerException if no LocationInfo was resolved.
        Objects.requireNonNull(location);

        // The tracker is created once and reused; the field is read again because the local may
        // still be null.
        SunPositionCalculator sunPositionCalculator = this.tracker;
        if(sunPositionCalculator == null) {
            this.tracker = new SunPositionCalculator();
        }

        sunPositionCalculator = this.tracker;
        sunPositionCalculator.updateTime(timeStamp);
        double altitude = sunPositionCalculator.computePosition(location.getEarthPosition()).sun.elevation;
        // A negative sun elevation sets tempNegative, which refreshItem hands to the icon picker.
        this.tempNegative = altitude < 0.0;

        ArrayList list1 = ViewBridge.buildWeatherSourceList();
        String selectedProvider = WeatherRequestCache.getSourceForRequest("current");
        // A missing stored source is treated as "default" so that it matches the default row's
        // description.
        if(selectedProvider == null) {
            selectedProvider = "default";
        }

        for(int i = 0; i < list1.size(); ++i) {
            TextHolder provider = (TextHolder)list1.get(i);
            // Example: hint "A" with title "B" gives the label "A ( B )"; a null title leaves just
            // "A".
            String suffix = provider.title == null ? "" : " ( " + provider.title.toString() + " )";
            String label = provider.hint.concat(suffix);
            this.getActivity();
            ItemState item = new ItemState();
            item.id = -1L;
            new ArrayList<>();
            // The row id is its index in the source list, which onActionClicked and refreshItem
            // rely on.
            item.id = i;
            item.title = label;
            item.editTitle = null;
            item.description = "";
            item.editDescription = null;
            item.icon = null;
            item.inputType = 524289;
            item.descriptionInputType = 524289;
            item.editInputType = 1;
            item.descriptionEditInputType = 1;
            item.actionFlags = 112;
            item.checkSetId = 1;
            // The row whose description equals the stored source becomes both the initial and the
            // current choice and is checked; if several rows match, the last one wins.
            if(provider.description.equals(selectedProvider)) {
                this.initialProvider = selectedProvider;
                this.selectedProvider = selectedProvider;
                this.selectedIndex = i;
                item.setChecked(true);
            }

            // Every row starts with the progress drawable until refreshItem sets a weather icon.
            item.icon = androidx.core.content.ContextCompat.getDrawable(this.requireActivity(), R.drawable.progress_drawable);
            list.add(item);
        }

        // providers is assigned only after all rows exist.
        this.providers = list1;
    }

    @Override // unnamed.TvGuidedFragment
    public final MultiPanelController createHeader() {
        String title = LocaleManager.translate("Current weather");
        // The header title is the translated "Current weather", shown with the app name and a
        // settings icon.
        return new MultiPanelController(title, null, this.getString(R.string.app_name), androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_settings_white_48dp), 6);
    }

    @Override  // unnamed.TvGuidedFragment
    public final boolean hasPendingChanges() {
        String selectedProvider = this.initialProvider;
        String s1 = this.selectedProvider;
        // Nothing is pending while the selection still equals initialProvider.
        if(selectedProvider != s1) {
            // The forecast question is asked only when it is enabled, the new source is one of the
            // two listed ids, and the forecast source is not already that provider.
            if(this.askForecastEnabled && ("foreca".equals(s1) || "foreca-nowcasting".equals(this.selectedProvider)) && !"foreca".equals(WeatherRequestCache.getSourceForRequest("forecast"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                String message = LocaleManager.format("Receive Weather Forecast from \"{0}\" as well?", WeatherRequestCache.getMappedSource("foreca"));
                builder.setMessage(message);
                builder.setPositiveButton(LocaleManager.translate("Yes"), new DialogClickListener2(this, 2));
                builder.setNegativeButton(LocaleManager.translate("No"), new DialogClickListener2(this, 3));
                builder.setOnCancelListener(new CancelHandler(this, 11));
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new FocusOnShowListener(dialog, 1));
                dialog.show();
                // Reports a pending change while the dialog is showing.
                return true;
            }
            // confirmProvider returns false when it opened its own dialog, so this reports a
            // pending change; when it applied the source directly, nothing is pending.
            return !this.confirmProvider();
        }

        return false;
    }

    /**
     * With apply true, the location's own current-weather preference, and its forecast preference
     * if includeForecast is set, is cleared before the global current source is stored; null is
     * stored as "default".
     */
    public final void applyProvider(boolean apply) {
        String source = this.selectedProvider;
        if(apply) {
            this.dataHolder.clearPreference("current");
            if(this.includeForecast) {
                this.dataHolder.clearPreference("forecast");
            }
        }
        WeatherRequestCache.setSourceId("current", source == null ? "default" : source);
    }

    public final boolean confirmProvider() {
        LocationInfo location = (LocationInfo)this.dataHolder.second;
        // The question is asked only when the location already has its own current provider id;
        // otherwise the source is applied without asking.
        if((location == null ? null : location.getProviderId("current")) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            // Example: picking row 2 puts that row's hint and the location's name into the prompt.
            String message = LocaleManager.format("Do you want to use \"{0}\" for \"{1}\"?", ((TextHolder)this.providers.get(this.selectedIndex)).hint, ((LocationInfo)this.dataHolder.second).getName());
            builder.setMessage(message);
            builder.setPositiveButton(LocaleManager.translate("Yes"), new DialogClickListener2(this, 0));
            builder.setNegativeButton(LocaleManager.translate("No"), new DialogClickListener2(this, 1));
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new FocusOnShowListener(dialog, 0));
            dialog.show();
            return false;
        }

        this.applyProvider(false);
        return true;
    }

    /**
     * Rebuilds the row at index from the cached current-weather entry for its source and swaps it
     * into this.actions.
     */
    public final void refreshItem(int index) {
        AuthorLandscapeState landscapeState = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.getModel();
        TextHolder provider = (TextHolder)this.providers.get(index);
        // this.actions holds the rows in the same order as providers.
        ItemState oldItem = (ItemState)this.actions.get(index);
        String hint = provider.hint;
        WeatherCache cache = WeatherRequestCache.getCache();
        String location = (String)this.dataHolder.first;
        String provided = provider.description;
        WeatherCacheEntry entry = cache.getOrCreateNode(new WeatherRequest(location, "current", "default".equals(provided) ? null : provided), false);
        int iconResId;
        String summary;
        // For a cached entry with its stale flag set, the icon comes from the picker offset and
        // the summary from the formatted temperature; otherwise a fixed drawable id and an empty
        // summary are used.
        if(entry != null && entry.stale) {
            WeatherInfo2 info = ((WeatherAlertsData)entry).dataStore;
            WeatherUtils.getTemperatureText(info);
            WeatherIconPicker iconPicker = this.formatter;
            boolean tempNegative = this.tempNegative;
            iconPicker.getClass();
            // the picker returns an offset from the first weather icon drawable id
            iconResId = WeatherIconPicker.iconIndexForState(info, tempNegative) + 2131231623;
            summary = WeatherUtils.formatTemperatureValue(info, info.temperature, true, false);
        }
        else {
            iconResId = 2131231580;
            summary = "";
        }

        // Works on a copy, then replaces the contents of this.actions in one step.
        ArrayList list0 = new ArrayList<>(this.actions);
        this.getActivity();
        CharSequence title = oldItem.title;
        ItemState newItem = new ItemState();
        newItem.id = -1L;
        new ArrayList<>();
        newItem.id = index;
        newItem.title = title;
        newItem.editTitle = null;
        newItem.description = summary;
        newItem.editDescription = null;
        newItem.icon = null;
        newItem.inputType = 524289;
        newItem.descriptionInputType = 524289;
        newItem.editInputType = 1;
        newItem.descriptionEditInputType = 1;
        newItem.actionFlags = 112;
        newItem.checkSetId = 1;
        if(iconResId > 0) {
            Drawable icon = androidx.core.content.ContextCompat.getDrawable(this.getActivity(), iconResId).mutate();
            // The drawable is mutated before tinting so its shared state stays unchanged; color -1
            // is opaque white, and alpha 204 of 255 is 80%.
            icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            icon.setAlpha(204);
            newItem.icon = icon;
        }

        // Keeps the checkmark when this row is the current selection.
        if(provider.description.equals(this.selectedProvider)) {
            newItem.setChecked(true);
        }

        list0.set(index, newItem);
        this.actions.clear(); this.actions.addAll(list0);
        GuidedStepBase adapter = this;
        if(adapter != null) {
            // showActionChanges pushes the replaced row to the displayed list.
            adapter.showActionChanges();
        }
    }
}
