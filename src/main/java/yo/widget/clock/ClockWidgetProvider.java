/*
 * Widget provider for kind 5, paired with ClockWidgetConfigurationActivity's constructor argument.
 */
package yo.widget.clock;

import unnamed.WidgetProvider;

public final class ClockWidgetProvider extends WidgetProvider {
  public ClockWidgetProvider() {
    super(5);
  }
}
