package yo.widget.small;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public class NanoWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public NanoWidgetConfigurationActivity() {
    // Kind 2 pairs with NanoWidgetProvider; only flagA is set, flagB stays default.
    super(2);
    FeatureFlags flags = new FeatureFlags();
    flags.flagA = true;
    helper = flags;
  }
}
