package unnamed;

/** A job that waits to be run. */
public interface PendingJob {
    void execute();
}
