/*
 * Pairs a state value with a long start time. Both fields are mutable and unset at creation.
 */
package unnamed;

public final class TimestampedState extends DebugFlags3 {
    public long startTime;
    public StateValue state;
}
