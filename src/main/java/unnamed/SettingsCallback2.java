/*
 * Zero-argument callback that, by its index, runs one of the layout options' optional actions:
 * indexes 0 and 1 both call layout, 2 calls startPoint, and any other index calls endPoint. A null
 * action is skipped, and every call returns the unit value.
 */
package unnamed;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

public final class SettingsCallback2 implements NoArgAction {
    public final int index;
    public final LayoutOptions owner;

    /**
     * The index is fixed here, but the owner's action fields are read at each invoke, so later
     * changes to them take effect.
     */
    public SettingsCallback2(LayoutOptions layoutOptions, int i) {
        this.index = i;
        this.owner = layoutOptions;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.index;
        LayoutOptions layoutOptions = this.owner;
        switch (i) {
            case 0: {
                int requestCode = CurrentWeatherSettingsActivity.FLAGS;
                NoArgAction noArgAction = layoutOptions.layout;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return unitValue;
            }
            case 1: {
                int requestCode = CurrentWeatherSettingsActivity.FLAGS;
                NoArgAction noArgAction2 = layoutOptions.layout;
                if (noArgAction2 != null) {
                    noArgAction2.invoke();
                }
                return unitValue;
            }
            case 2: {
                int requestCode = CurrentWeatherSettingsActivity.FLAGS;
                ForecastTask forecastTask = layoutOptions.startPoint;
                if (forecastTask != null) {
                    forecastTask.invoke();
                }
                return unitValue;
            }
            default: {
                int requestCode = CurrentWeatherSettingsActivity.FLAGS;
                ForecastTask forecastTask2 = layoutOptions.endPoint;
                if (forecastTask2 != null) {
                    forecastTask2.invoke();
                }
                return unitValue;
            }
        }
    }
}
