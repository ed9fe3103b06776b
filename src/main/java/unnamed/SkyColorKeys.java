/*
 * Holds one shared key, built with selector 0 over the sky colour defaults.
 */
package unnamed;

public abstract class SkyColorKeys {
    public static final ShapeAppearance colorKey = new ShapeAppearance(0, LocalDefaults.SKY_COLORS);
}
