package unnamed;

/**
 * Holds a cancellable save task.
 */
public interface SaveTaskHost {
    void cancel();

    Task4 getTask();
}
