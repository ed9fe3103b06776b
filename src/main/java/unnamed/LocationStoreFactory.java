package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Makes one value per kind, when first asked: 10 the app's view model factory, 25 the location
 * store (the app's location manager), 29 a sun and moon calculator. Kinds 21, 23, 24, 27 and 28 are
 * the location store's transaction hooks (after commit and after rollback): the driver already
 * tells the queries of the written tables, so they have nothing more to do.
 */
public final class LocationStoreFactory implements NoArgAction {
    public final int kind;

    public LocationStoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
                return new ViewModelFactory();
            case 25:
                return YoModel.INSTANCE.getLocationManager();
            case 29:
                return new SunPositionCalculator();
            default:
                return UnitValue.INSTANCE;
        }
    }
}
