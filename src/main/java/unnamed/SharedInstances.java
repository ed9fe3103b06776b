/*
 * Holds one shared DefaultFontFamily and one SansSerifFontFamily, created once at class
 * initialization.
 */
package unnamed;

public abstract class SharedInstances {
    public static final DefaultFontFamily defaultRenderer = new DefaultFontFamily();
    public static final SansSerifFontFamily defaultQrState = new SansSerifFontFamily();
}
