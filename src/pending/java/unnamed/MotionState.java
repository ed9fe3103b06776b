package unnamed;

public final class MotionState {
    public ParseResult motion;
    public final FrameScheduler scheduler;
    public float speed;
    public long size;
    /** A view's transform group as ConstraintSetState keeps and copies it. */
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public int pivotTarget;
    public float translationX;
    public float translationY;
    public float translationZ;
    public boolean applyElevation;
    public float elevation;

    /** A state with no frame scheduler, as ConstraintSetState makes for a view's transform. */
    public MotionState() {
        this.scheduler = null;
    }

    public MotionState(FrameScheduler scheduler) {
        super();
        this.scheduler = scheduler;
        // Starts with a zero packed size; the meaning of the third argument lies in SizeLimits.
        this.size = SizeLimits.pack(0, 0, 15);
    }
}
