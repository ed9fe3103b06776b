package yo.widget.small;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public class NanoWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public NanoWidgetConfigurationActivity() {
    // Kind 2 pairs with NanoWidgetProvider; only the font section is enabled.
    super(2);
    FeatureFlags flags = new FeatureFlags();
    flags.isFontSectionEnabled = true;
    helper = flags;
  }
}
