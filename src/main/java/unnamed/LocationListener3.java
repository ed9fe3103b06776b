/*
 * Reacts to a change by re-dispatching the picker model's locationEnabled event with the model
 * itself. Kind 0 expects a SearchState and any other kind a Boolean, and both return the shared
 * UnitValue.
 */
package unnamed;

public final class LocationListener3 implements ScopeInitializer {
    public final int kind;
    public final LocationPickerModel request;

    public LocationListener3(LocationPickerModel locationPickerModel, int i) {
        this.kind = i;
        this.request = locationPickerModel;
    }

    @Override
    public final Object invoke(Object p) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        LocationPickerModel locationPickerModel = this.request;
        switch (i) {
            case 0:
                ((SearchState) p).getClass();
                locationPickerModel.locationEnabled.dispatch(locationPickerModel);
                return unitValue;
            default:
                ((Boolean) p).getClass();
                locationPickerModel.locationEnabled.dispatch(locationPickerModel);
                return unitValue;
        }
    }
}
