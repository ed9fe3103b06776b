/*
 * Widget provider for kind 1, matching MiniWidgetConfigurationActivity's constructor argument.
 */
package yo.widget.small;

import unnamed.WidgetProvider;

public class MiniWidgetProvider extends WidgetProvider {
  public MiniWidgetProvider() {
    super(1);
  }
}
