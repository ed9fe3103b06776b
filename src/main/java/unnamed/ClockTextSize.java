package unnamed;

/**
 * A fitted text row of the small clock widget (ClockTextMetrics.measure): the text size in px,
 * the padding above and below the text that fills the row's height, and the left margin that the
 * temperature row keeps from the time.
 */
public final class ClockTextSize {
    public int textSize;
    public int paddingTop;
    public int paddingBottom;
    public int marginLeft;
}
