/*
 * Callback interface, a LayoutTransform, notified with the changed setting's LayoutNode.
 */
package unnamed;

public interface CurrentWeatherSettingsListener extends LayoutTransform {
   void onSettingChanged(LayoutNode node);
}
