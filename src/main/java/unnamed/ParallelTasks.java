package unnamed;

/**
 * Runs the given tasks side by side (each added in parallel mode): VillageArena's commands start
 * several actors' take-overs together, and start(callback) goes on with their scene once the last
 * one has finished.
 */
public final class ParallelTasks extends CompositeTask {

    public ParallelTasks(CompositeTask[] tasks) {
        for (CompositeTask task : tasks) {
            addOrNot(task);
        }
    }
}
