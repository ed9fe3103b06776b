/*
 * Model for a location picker. It holds a translated label and a location flag that starts false,
 * and connects two listeners to the controller's state and home-search dispatchers.
 */
package unnamed;

public final class LocationPickerModel {
   public final LocationSearchController context;
   public final String currentLocationLabel;
   public final Signal locationEnabled;

   public LocationPickerModel(LocationSearchController controller) {
      super();
      this.context = controller;
      this.locationEnabled = new Signal(false);
      this.currentLocationLabel = LocaleManager.translate("Use current location");
      SignalDispatcher dispatcher = controller.stateFlow;
      // The int argument tells the listener which dispatcher it serves: 0 for stateFlow, 1 for
      // homeSearchFlag.
      LocationListener3 stateListener = new LocationListener3(this, 0);
      dispatcher.connect(stateListener);
      dispatcher = controller.homeSearchFlag;
      LocationListener3 homeSearchListener = new LocationListener3(this, 1);
      dispatcher.connect(homeSearchListener);
   }
}
