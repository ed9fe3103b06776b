package unnamed;

/**
 * The states kept per group during a composition run.
 */
public interface GroupStateMap {
}
