package unnamed;

/**
 * Timer state.
 */
public final class TimingState {
    public boolean active;
    public BooleanState handle;
    public GameTimer options;
    public SoundQueue timer;
    public long startTime;
    public long endTime;
}
