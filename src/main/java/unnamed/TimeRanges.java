package unnamed;

/**
 * Time ranges (milliseconds) that the window animations draw their waits from.
 */
public final class TimeRanges {
    /**
     * How long a slid-in sprite stays before sliding back (SlideAnimation): 2 to 60 seconds, the
     * hold of its sibling window animation (ReactionAnimation.DELAY_RANGE).
     */
    public static final FloatRange SLIDE_HOLD = new FloatRange(2000.0F, 60000.0F);

    private TimeRanges() {
    }
}
