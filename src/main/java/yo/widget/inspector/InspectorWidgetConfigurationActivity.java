/*
 * Configures widget kind 4, matching InspectorWidgetProvider, setting controls and font-section
 * flags before storing them in the inherited helper field.
 */
package yo.widget.inspector;

import unnamed.FeatureFlags;
import unnamed.WidgetConfigActivity2;

public class InspectorWidgetConfigurationActivity extends WidgetConfigActivity2 {
  public InspectorWidgetConfigurationActivity() {
    super(4);
    FeatureFlags flags = new FeatureFlags();
    flags.isControlsEnabled = true;
    flags.isFontSectionEnabled = true;
    helper = flags;
  }
}
