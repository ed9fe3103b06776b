/*
 * Widget provider for kind 2, matching NanoWidgetConfigurationActivity's constructor argument.
 */
package yo.widget.small;

import unnamed.WidgetProvider;

public class NanoWidgetProvider extends WidgetProvider {
  public NanoWidgetProvider() {
    super(2);
  }
}
