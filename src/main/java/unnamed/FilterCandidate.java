package unnamed;

/**
 * Something a filter is asked to keep or drop; the accept-any filter (FunctionDispatcher,
 * ACCEPT_ANY) keeps every one.
 */
public interface FilterCandidate {
}
