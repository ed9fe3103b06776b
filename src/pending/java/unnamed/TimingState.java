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
}
