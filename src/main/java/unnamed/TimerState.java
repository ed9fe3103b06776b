package unnamed;

/**
 * One pointer's state in a pointer event (Compose's PointerInputChange): the time of the event,
 * whether the pointer is down (pressing), whether it was down in the previous event (active) and
 * whether a handler consumed it (taken).
 */
public final class TimerState {
    public final long time;
    public final boolean pressing;
    public final boolean active;
    public boolean taken;

    public TimerState(long time, boolean pressing, boolean active) {
        this.time = time;
        this.pressing = pressing;
        this.active = active;
    }
}
