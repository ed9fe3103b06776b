/*
 * Stands for the sans-serif font family and names itself FontFamily.SansSerif in toString.
 */
package unnamed;

public final class SansSerifFontFamily extends ValueTrackerBase {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
