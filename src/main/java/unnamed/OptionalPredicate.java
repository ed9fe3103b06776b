/*
 * Declares one yes-or-no test, b, applied to a single value.
 */
package unnamed;

public interface OptionalPredicate {
    boolean b(Object value);
}
