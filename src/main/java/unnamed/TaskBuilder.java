package unnamed;

/**
 * Builds the task that a ThreadSwitchTask starts on its target thread (LoadTaskProvider under the
 * name PhotoLandscapeLoader and TaggedTask implement).
 */
public interface TaskBuilder extends LoadTaskProvider {
}
