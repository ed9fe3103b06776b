package unnamed;

/**
 * The action that ViewChecker.check is handed with a view and its end transition values; no file
 * calls a member of it.
 */
public interface ViewAction {
}
