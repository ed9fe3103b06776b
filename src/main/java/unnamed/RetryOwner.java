package unnamed;

/**
 * The owner of a suspending retry call whose state RetryContinuation keeps.
 */
public interface RetryOwner {
    Object retry(long delay, Object arg, ContinuationImpl2 continuation);
}
