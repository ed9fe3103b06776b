/*
 * Widget provider for kind 6, the value ClockSmallWidgetConfigurationActivity also passes.
 */
package yo.widget.clock;

import unnamed.WidgetProvider;

public final class ClockSmallWidgetProvider extends WidgetProvider {
  public ClockSmallWidgetProvider() {
    super(6);
  }
}
