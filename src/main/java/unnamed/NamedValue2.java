/*
 * Passes its string to EventWrapper, adding a details item and an integer value.
 */
package unnamed;

public final class NamedValue2 extends EventWrapper {
    public LandscapeViewItem details;
    public int value;

    public NamedValue2(String cityName) {
        super(cityName);
    }
}
