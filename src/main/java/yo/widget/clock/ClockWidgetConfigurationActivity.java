/*
 * Configures widget kind 5, matching ClockWidgetProvider, with both the controls and font-section
 * flags set.
 */
package yo.widget.clock;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public final class ClockWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public ClockWidgetConfigurationActivity() {
    super(5);
    FeatureFlags flags = new FeatureFlags();
    flags.isControlsEnabled = true;
    flags.isFontSectionEnabled = true;
    helper = flags;
  }
}
