package unnamed;

/**
 * A timed value that can be combined, chained and turned into a timeline.
 */
public interface TimedValue2 {
    TimedValue2 plus(TimedValue2 other);

    TimedValue2 then(NoArgAction action);

    InputStreamSource toTimeline();

    float getScale();

    long getDuration();
}
