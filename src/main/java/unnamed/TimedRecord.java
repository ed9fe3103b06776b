/*
 * State record pairing a timer state with a duration in milliseconds.
 */
package unnamed;

public final class TimedRecord extends AbstractState {
    public TimerState timer;
    public long durationMillis;
}
