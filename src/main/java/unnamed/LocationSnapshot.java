/*
 * Holds a timestamp, a TimerState payload and a validity flag.
 */
package unnamed;

public final class LocationSnapshot extends AbstractState {
    public long timestamp;
    public TimerState data;
    public boolean valid;
}
