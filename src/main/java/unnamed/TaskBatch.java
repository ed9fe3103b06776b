package unnamed;

/**
 * The key frames of a long property (LongKeyframeSet), with the two-frame cache: start value,
 * end value and their span, refilled after a pause.
 */
public final class TaskBatch extends KeyframeSet {
    public long periodMillis;
    public long startTime;
    public long elapsedTime;
    public boolean paused;
    
    public TaskBatch(final Keyframe[] array) {
        super(array);
    }
}
