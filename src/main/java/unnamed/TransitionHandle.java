/*
 * Declares a single operation, close, with no arguments and no result.
 */
package unnamed;

public interface TransitionHandle {
    void close();
}
