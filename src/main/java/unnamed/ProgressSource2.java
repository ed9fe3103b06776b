package unnamed;

/**
 * Reports completion and a progress value for polling.
 */
public interface ProgressSource2 {
    boolean isDone();

    float getProgress();
}
