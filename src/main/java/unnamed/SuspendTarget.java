package unnamed;

/**
 * The suspend function that a SuspendingContinuation resumes: run is called again with the
 * continuation (its label marked as resumed) and returns the result or the suspended marker.
 */
public interface SuspendTarget {
    Object run(Object argument, Continuation2 continuation);
}
