package unnamed;

/**
 * Batch of items carrying its own timing and pause state.
 */
public final class TaskBatch extends BatchBase {
    public long periodMillis;
    public long startTime;
    public long elapsedTime;
    public boolean paused;
    
    public TaskBatch(final BatchItem[] array) {
        super(array);
    }
}
