/*
 * Single-method contract for collecting values into a ValueEmitter under a continuation.
 */
package unnamed;

public interface DataFlow {

    Object collect(ValueEmitter producerScope, Continuation2 continuation);
}
