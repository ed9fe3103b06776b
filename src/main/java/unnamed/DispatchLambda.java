/*
 * Adapts a click on a list item into the presenter's station-change callback. The constructor
 * fixes the type code, and invoke casts its argument to the item class for that code. If a
 * callback is set, invoke hands it the item, and it always returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Forwards a selected item to the presenter's onStationChanged callback. Type 0 expects a
 * ShowcaseSymbolItem; any other type expects a StationItem.
 */
public final class DispatchLambda implements ScopeInitializer {
    public final int type;
    public final CurrentWeatherSettingsViewModel presenter;

    public DispatchLambda(CurrentWeatherSettingsViewModel settingsPresenter, int i) {
        this.type = i;
        this.presenter = settingsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        UnitValue unitValue = UnitValue.INSTANCE;
        CurrentWeatherSettingsViewModel settingsPresenter = this.presenter;
        switch (i) {
            case 0:
                ShowcaseSymbolItem showcaseSymbolItem = (ShowcaseSymbolItem) obj;
                // getClass() serves as a null check, so a null item throws before the callback is
                // consulted.
                showcaseSymbolItem.getClass();
                ClickActionListener3 clickActionListener3 = settingsPresenter.onStationChanged;
                // With no onStationChanged listener set, the click is silently dropped but still
                // returns the unit value.
                if (clickActionListener3 != null) {
                    clickActionListener3.invoke(showcaseSymbolItem);
                }
                return unitValue;
            default:
                // Any type code other than 0 takes this branch, so a wrong argument class fails
                // here with a ClassCastException.
                StationItem stationItem = (StationItem) obj;
                stationItem.getClass();
                ClickActionListener3 clickActionListener32 = settingsPresenter.onStationChanged;
                if (clickActionListener32 != null) {
                    clickActionListener32.invoke(stationItem);
                }
                return unitValue;
        }
    }
}
