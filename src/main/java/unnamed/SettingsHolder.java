/*
 * Layout node that carries one mutable LayoutTransform settings reference.
 */
package unnamed;

public final class SettingsHolder extends LayoutNode2 {
    public LayoutTransform settings;
}
