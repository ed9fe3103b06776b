/*
 * A callback whose kind picks one of two location resets on a WeatherController; both return
 * UnitValue.INSTANCE. Kind 0 clears the controller's listener slots, sets its location model back
 * to live and fires a change event. Any other kind switches to the home location, but only when
 * the controller is not already on it.
 */
package unnamed;

import android.util.SparseIntArray;

public final class ResetLocationCallback implements Callback2 {
    public final int kind;
    public final WeatherController controller;

    public ResetLocationCallback(WeatherController weatherController, int kind) {
        this.kind = kind;
        this.controller = weatherController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        WeatherController weatherController = this.controller;
        switch (i) {
            case 0:
                ((SparseIntArray) weatherController.listenerSlot).clear();
                ((LocationModel) weatherController.state).setLive();
                weatherController.dispatchChangeEvent();
                return unitValue;
            default:
                String str = (String) weatherController.tag;
                LocationModel locationModel2 = (LocationModel) weatherController.state;
                // When the tag is already "#home", nothing is cleared and no event is dispatched.
                // Otherwise the tag is set first, because the id lookup below resolves from it.
                if (!AppUtilsKt.equalsNullSafe(str, "#home")) {
                    weatherController.tag = "#home";
                    AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                    String locationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).resolveId((String) weatherController.tag);
                    // getClass() acts as a null check here: a null resolved id throws
                    // NullPointerException before the cache lookup runs.
                    locationId.getClass();
                    LocationInfo requireLocationInfo = LocationInfoCache.requireLocationInfo(locationId);
                    ((SparseIntArray) weatherController.listenerSlot).clear();
                    locationModel2.setTimeZone(requireLocationInfo.getTimeZone());
                    locationModel2.setLive();
                    weatherController.dispatchChangeEvent();
                }
                return unitValue;
        }
    }
}
