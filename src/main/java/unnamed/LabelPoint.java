package unnamed;

/**
 * A temperature label of the time bar: the temperature (NaN hides the label) and the x where it
 * is shown.
 */
public final class LabelPoint {
    public float value = Float.NaN;
    public float x;
}
