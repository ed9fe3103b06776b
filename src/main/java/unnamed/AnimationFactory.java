package unnamed;

/**
 * Creates a new task on each call.
 */
public interface AnimationFactory {

    /**
     * Each call must return a new task.
     */
    FileDownloadTask create();
}
