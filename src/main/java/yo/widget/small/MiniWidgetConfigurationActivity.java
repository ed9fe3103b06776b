package yo.widget.small;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public class MiniWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public MiniWidgetConfigurationActivity() {
    // Kind 1 pairs with MiniWidgetProvider; only the font section is enabled.
    super(1);
    FeatureFlags flags = new FeatureFlags();
    flags.isFontSectionEnabled = true;
    helper = flags;
  }
}
