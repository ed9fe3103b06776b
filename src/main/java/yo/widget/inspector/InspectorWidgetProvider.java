/*
 * Widget provider for kind 4, paired with InspectorWidgetConfigurationActivity's constructor
 * argument.
 */
package yo.widget.inspector;

import unnamed.WidgetProvider;

public class InspectorWidgetProvider extends WidgetProvider {
  public InspectorWidgetProvider() {
      super(4);
    }
}
