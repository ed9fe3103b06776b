package yo.widget.forecast;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public class ForecastWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public ForecastWidgetConfigurationActivity() {
    // Kind 3 pairs with ForecastWidgetProvider; unlike the clock screens, only the controls switch is enabled.
    super(3);
    FeatureFlags flags = new FeatureFlags();
    flags.isControlsEnabled = true;
    helper = flags;
  }
}
