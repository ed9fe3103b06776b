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

    /** The tick signal (handle) under the name the actors use. */
    public final Signal getOnTick() {
        return this.handle;
    }
}
