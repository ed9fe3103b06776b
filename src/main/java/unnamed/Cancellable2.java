/*
 * Declares one query, isCancelled, for implementers to answer.
 */
package unnamed;

public interface Cancellable2 {
    boolean isCancelled();
}
