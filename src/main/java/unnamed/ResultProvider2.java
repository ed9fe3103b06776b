/*
 * Single-method interface that produces a value from a Continuation2.
 */
package unnamed;

public interface ResultProvider2 {
    Object resolveValue(Continuation2 continuation2);
}
