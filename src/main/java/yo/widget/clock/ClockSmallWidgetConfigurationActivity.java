/*
 * Sets up configuration for widget kind 6, shared with ClockSmallWidgetProvider, turning on both
 * the controls and font-section flags.
 */
package yo.widget.clock;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public final class ClockSmallWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public ClockSmallWidgetConfigurationActivity() {
    super(6);
    FeatureFlags flags = new FeatureFlags();
    flags.isControlsEnabled = true;
    flags.isFontSectionEnabled = true;
    helper = flags;
  }
}
