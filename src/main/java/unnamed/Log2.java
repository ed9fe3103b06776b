package unnamed;

/**
 * Checks on posted tasks, under the name the rectangle manager calls them by.
 */
public abstract class Log2 {
    /**
     * Whether the task is still waiting to run.
     */
    public static boolean isPending(PostedTask task) {
        return !task.done;
    }
}
