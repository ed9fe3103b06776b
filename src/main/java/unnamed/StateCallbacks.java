package unnamed;

/**
 * Marks an observer of a lifecycle; the schedule tells its kinds apart by their interfaces.
 */
public interface StateCallbacks {
}
