package unnamed;

public final class MotionState {
    public ParseResult motion;
    public final FrameScheduler scheduler;
    public float speed;
    public long size;

    public MotionState(FrameScheduler scheduler) {
        super();
        this.scheduler = scheduler;
        // Starts with a zero packed size; the meaning of the third argument lies in SizeLimits.
        this.size = SizeLimits.pack(0, 0, 15);
    }
}
