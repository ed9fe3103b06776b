package unnamed;

/**
 * The result of running a statement on the database driver (SQLDelight QueryResult); ValueHolder8
 * is the result that is already there.
 */
public interface ValueResult {
}
