package unnamed;

/**
 * Timer state.
 */
public final class TimingState {
    public boolean active;
    public Signal handle;
    public RsTimer options;
    public SoundQueue timer;
    public long startTime;
    public long endTime;
    /** The frame tick signal: handle under the name its listeners use. */
    public final Signal onTick = new Signal(false);
    public final Signal onFrame = this.onTick, dispatcher = this.onTick;
    /** The last tick's length in ms (endTime) and the ticker's running time (startTime). */
    public long deltaMs, deltaMillis, delta, time, timeMs;

    public TimingState() {
        this.handle = this.onTick;
    }

    /** One frame of dt ms: the time moves on and the listeners get dt. */
    public final void tick(long dt) {
        this.endTime = this.deltaMs = this.deltaMillis = this.delta = dt;
        this.startTime = this.time = this.timeMs = this.startTime + dt;
        this.handle.dispatch(dt);
    }

    /** The tick signal (handle) under the name the actors use. */
    public final Signal getOnTick() {
        return this.handle;
    }
}
