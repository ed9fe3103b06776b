/*
 * View model for choosing where current weather comes from, either a provider from providerItems
 * or a station from the station controller's list. Across both lists at most one item is expected
 * to be selected. The selection methods clear the old choice, mark the new item, report each flag
 * change through onStationChanged, and store the station in settingsStore. The provider choice is
 * written onto the LocationInfo kept in settingsStore.second, and the YoModel location manager is
 * then refreshed. The ClickActionListener3 fields pass prompts to the UI. Both list controllers
 * must be set before most methods run; onDispose drops the callbacks and clears controller state.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CurrentWeatherSettingsViewModel extends ViewModelBase {
   /**
    * Called with each provider or station item whose selected flag was just changed, whether set
    * or cleared.
    */
   public ClickActionListener3 onStationChanged;
   public ClickActionListener3 onForecastPrompt;
   public ClickActionListener3 onSettingsCleared;
   public ClickActionListener3 onProviderPrompt;
   /**
    * Reset to false by selectStation.
    */
   public boolean stationSelectionPending;
   public boolean forecastRequired;
   public boolean forecastEnabled;
   /**
    * When true, canUseForecast returns false before any provider check.
    */
   public boolean forecaLocked;
   /**
    * Its second field holds the LocationInfo being edited, or null, and every LocationInfo access
    * below tolerates null.
    */
   public final MultiPanelController settingsStore;
   public PreferenceStore settingsLogger;
   public ClickActionListener3 onStationsCleared;
   public ClickActionListener3 onErrorShown;
   /**
    * Its progressCallback holds the chosen provider id string, read by getCurrentProvider.
    */
   public WeatherProviderListController providerListController;
   public WeatherSettingsAction listener;
   public WeatherSettingsAction listener2;
   public ClickActionListener3 onLockedStation;
   /**
    * Holds ShowcaseSymbolItem entries, scanned by their selected flag.
    */
   public final ArrayList providerItems;
   public final ObservableValue2 logTag;
   public final ClickableHeaderItem title;
   public final Lazy providerListObservable;
   /**
    * Its items field holds the StationItem list returned by getStationItems.
    */
   public WeatherProviderListController stationListController;
   public final Lazy stationListObservable;

   public CurrentWeatherSettingsViewModel() {
      this.logTag = new ObservableValue2("");
      this.title = new ClickableHeaderItem(LocaleManager.translate("Weather service"), "p");
      this.providerItems = new ArrayList();
      this.providerListObservable = new Lazy(new ForecastTask(this, 0));
      this.stationListObservable = new Lazy(new DefaultProviderFactory(21));
      this.settingsStore = new MultiPanelController(25);
   }

   /**
    * With clearPreferences set, clears the "current" preference, and also "forecast" when
    * forecastEnabled is true. In every case it then records the current provider as the source id
    * for "current".
    */
   public final void saveCurrentSettings(boolean clearPreferences) {
      if (clearPreferences) {
         MultiPanelController store = this.settingsStore;
         store.clearPreference("current");
         if (this.forecastEnabled) {
            store.clearPreference("forecast");
         }
      }

      WeatherRequestCache.setSourceId("current", this.getCurrentProvider());
   }

   /**
    * Returns false and sends a confirmation message to onProviderPrompt when the location already
    * has a "current" provider id. Otherwise it saves without clearing preferences and returns
    * true.
    */
   public final boolean checkCurrentProviderPrompt() {
      MultiPanelController store = this.settingsStore;
      LocationInfo info = (LocationInfo)store.second;
      String currentSource;
      if (info != null) {
         currentSource = info.getProviderId("current");
      } else {
         currentSource = null;
      }

      if (currentSource != null) {
         String provider = this.getCurrentProvider();
         // "default" is first resolved to the actual "current" source before mapping to a display
         // name. A null mapped name shows as an empty string.
         String sourceName = WeatherRequestCache.getMappedSource(AppUtilsKt.equalsNullSafe(provider, "default") ? WeatherRequestCache.resolveSourceOrDefault("current") : provider);
         String displayName = sourceName == null ? "" : sourceName;

         LocationInfo location = (LocationInfo)store.second;
         String message = LocaleManager.format("Do you want to use \"{0}\" for \"{1}\"?", displayName, location != null ? location.getName() : "");
         ClickActionListener3 prompt = this.onProviderPrompt;
         if (prompt != null) {
            prompt.invoke(message);
         }

         return false;
      } else {
         this.saveCurrentSettings(false);
         return true;
      }
   }

   public final void applyCurrentProvider() {
      String provider = this.getCurrentProvider();
      boolean stationSelected = this.hasStationSelected();
      MultiPanelController store = this.settingsStore;
      store.getClass();
      provider.getClass();
      // Both "default" and an empty id are stored as null, so the location keeps no explicit
      // provider id.
      if (provider.equals("default") || provider.equals("")) {
         provider = null;
      }

      MpLoggerKt.p("WeatherSettingsUtil", "onCurrentProviderSelected: " + provider + ", apply=true");
      LocationInfo info = (LocationInfo)store.second;
      if (info != null) {
         info.setProviderId("current", provider);
         // The station is cleared only when no station item is selected; apply() then runs either
         // way.
         if (!stationSelected) {
            info.setStation(null);
         }

         info.apply();
      }

      // The location manager is invalidated and then applied after the location has been changed.
      YoModel model = YoModel.INSTANCE;
      model.getLocationManager().invalidate();
      model.getLocationManager().apply();
   }

   /**
    * Runs only when AnalyticsAsserts.assertsEnabled is set. It counts the selected items in both
    * lists. For example, one provider plus one station gives 2 > 1, so both list sizes go to
    * Crashlytics keys and an IllegalStateException is thrown. Zero or one selected item passes.
    */
   public final void validateSelection() {
      if (AnalyticsAsserts.assertsEnabled) {
         ArrayList selectedProviders = new ArrayList();
         ArrayList providers = this.providerItems;
         int providerCount = providers.size();
         int stationIndex = 0;
         int providerIndex = 0;

         while(providerIndex < providerCount) {
            Object item = providers.get(providerIndex);
            providerIndex++;
            if (((ShowcaseSymbolItem)item).selected) {
               selectedProviders.add(item);
            }
         }

         int selectedProviderCount = selectedProviders.size();
         ArrayList stations = this.getStationItems();
         ArrayList selectedStations = new ArrayList();
         int stationCount = stations.size();

         while(stationIndex < stationCount) {
            Object item = stations.get(stationIndex);
            stationIndex++;
            if (((StationItem)item).selected) {
               selectedStations.add(item);
            }
         }

         if (selectedStations.size() + selectedProviderCount > 1) {
            CrashlyticsReporter.setCustomKey("providerItems.size", providers.size());
            CrashlyticsReporter.setCustomKey("stationItems.size", this.getStationItems().size());
            ThrowHelpers.throwIllegalState("too many items selected");
         }
      }

   }

   /**
    * The do-while stops at the first selected item; when the index reaches size, found is null.
    * Only that first item is cleared, which relies on the single-selection rule.
    */
   public final void clearProviderSelection() {
      ArrayList providers = this.providerItems;
      int size = providers.size();
      int index = 0;
      Object found;
      do {
         if (index >= size) {
            found = null;
            break;
         }

         found = providers.get(index);
         index++;
      } while(!((ShowcaseSymbolItem)found).selected);

      ShowcaseSymbolItem item = (ShowcaseSymbolItem)found;
      if (item != null) {
         item.selected = false;
         ClickActionListener3 callback = this.onStationChanged;
         if (callback != null) {
            callback.invoke(item);
         }
      }

   }

   /**
    * Same scan as clearProviderSelection, over the station list.
    */
   public final void clearStationSelection() {
      ArrayList stations = this.getStationItems();
      int size = stations.size();
      int index = 0;
      Object found;
      do {
         if (index >= size) {
            found = null;
            break;
         }

         found = stations.get(index);
         index++;
      } while(!((StationItem)found).selected);

      StationItem item = (StationItem)found;
      if (item != null) {
         item.selected = false;
         ClickActionListener3 callback = this.onStationChanged;
         if (callback != null) {
            callback.invoke(item);
         }
      }

   }

   /**
    * Throws through throwUninitialized when the provider controller has not been set.
    */
   public final String getCurrentProvider() {
      WeatherProviderListController controller = this.providerListController;
      if (controller != null) {
         return (String)controller.progressCallback;
      } else {
         AppUtilsKt.throwUninitialized("providerListController");
         throw null;
      }
   }

   /**
    * The current provider must be "foreca" or "foreca-nowcasting". If forecastRequired is set, the
    * location's own "forecast" id must not be "foreca". Otherwise the cached "forecast" request
    * source must not be "foreca". Example: "foreca-nowcasting", not required, forecast source "x"
    * gives true.
    */
   public final boolean canUseForecast() {
      if (this.forecaLocked) {
         return false;
      } else {
         String provider = this.getCurrentProvider();
         if (this.forecastRequired) {
            if (!"foreca".equals(provider) && !"foreca-nowcasting".equals(provider)) {
               return false;
            }

            LocationInfo info = (LocationInfo)this.settingsStore.second;
            if ("foreca".equals(info != null ? info.getProviderId("forecast") : null)) {
               return false;
            }
         } else if (!"foreca".equals(provider) && !"foreca-nowcasting".equals(provider) || "foreca".equals(WeatherRequestCache.getSourceForRequest("forecast"))) {
            return false;
         }

         return true;
      }
   }

   public final ArrayList getStationItems() {
      WeatherProviderListController controller = this.stationListController;
      if (controller != null) {
         return (ArrayList)controller.items;
      } else {
         AppUtilsKt.throwUninitialized("stationListController");
         throw null;
      }
   }

   /**
    * True when at least one station item has its selected flag set.
    */
   public final boolean hasStationSelected() {
      ArrayList stations = this.getStationItems();
      int size = stations.size();
      int index = 0;
      Object found;
      do {
         if (index >= size) {
            found = null;
            break;
         }

         found = stations.get(index);
         index++;
      } while(!((StationItem)found).selected);

      return found != null;
   }

   public final void onStationSelected(StationItem station) {
      station.getClass();
      MpLoggerKt.p("CurrentWeatherSettingsViewModel", "onStationSelected: " + station);
      // Throws when isAvailable() returns true and the license is not unlimited; only the other
      // case changes the selection.
      if (station.isAvailable() && !YoModel.INSTANCE.getLicenseManager().isUnlimited()) {
         ThrowHelpers.throwIllegalState("Locked station selected");
      } else {
         this.clearProviderSelection();
         String stationName;
         // An empty identifier stores a null name; otherwise the station's sourceUrl is stored.
         if ("".equals(station.identifier)) {
            stationName = null;
         } else {
            stationName = station.sourceUrl;
         }

         ObservationStation observationStation = station.station;
         this.settingsStore.putCurrentStation(stationName, observationStation);
         // Runs last so the selection check sees the provider already cleared.
         this.validateSelection();
      }
   }

   /**
    * The argument may be a different object from the list entry, so the entry is found by a
    * null-safe identifier match. Both selections are cleared first so that only the matched entry
    * ends up selected. If no entry matches, nothing is marked, but onStationSelected still runs.
    */
   public final void selectStation(StationItem station) {
      int index = 0;
      this.stationSelectionPending = false;
      this.clearProviderSelection();
      this.clearStationSelection();
      ArrayList stations = this.getStationItems();
      int size = stations.size();
      Object found;
      do {
         if (index >= size) {
            found = null;
            break;
         }

         found = stations.get(index);
         index++;
      } while(!Checks.equalsNullSafe(((StationItem)found).identifier, station.identifier));

      StationItem item = (StationItem)found;
      if (item != null) {
         item.selected = true;
         ClickActionListener3 callback = this.onStationChanged;
         if (callback != null) {
            callback.invoke(item);
         }
      }

      this.onStationSelected(station);
   }

   public final void promptForecaForecast() {
      String message = LocaleManager.format("Receive Weather Forecast from \"{0}\" as well?", WeatherRequestCache.getMappedSource("foreca"));
      LayoutOptions options = new LayoutOptions();
      options.label = message;
      // The three ForecastTask callbacks use codes 1, 2 and 3 and all capture this view model.
      options.layout = new ForecastTask(this, 1);
      options.startPoint = new ForecastTask(this, 2);
      options.endPoint = new ForecastTask(this, 3);
      ClickActionListener3 prompt = this.onForecastPrompt;
      if (prompt != null) {
         prompt.invoke(options);
      }

   }

   /**
    * The provider controller's dataStore is cleared before the station controller is checked, so a
    * missing station controller still throws after that clear.
    */
   @Override
   public final void onDispose() {
      this.providerItems.clear();
      this.logTag.clearListeners();
      this.onStationChanged = null;
      this.listener2 = null;
      this.onForecastPrompt = null;
      this.onProviderPrompt = null;
      this.onSettingsCleared = null;
      this.onStationsCleared = null;
      this.onErrorShown = null;
      this.listener = null;
      this.onLockedStation = null;
      WeatherProviderListController providers = this.providerListController;
      WeatherProviderListController stations;
      if (providers != null) {
         ((Signal)providers.dataStore).clear();
         stations = this.stationListController;
         if (stations != null) {
            stations.progressCallback = null;
            stations.itemCallback = null;
         } else {
            AppUtilsKt.throwUninitialized("stationListController");
            throw null;
         }
      } else {
         AppUtilsKt.throwUninitialized("providerListController");
         throw null;
      }
   }
}
