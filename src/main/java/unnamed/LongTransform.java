/*
 * Declares a single operation that maps one long to another long.
 */
package unnamed;

public interface LongTransform {
    long transform(long value);
}
