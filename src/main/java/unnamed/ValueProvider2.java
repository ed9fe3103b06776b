/*
 * Describes its source and fetches values into a collector, taking a continuation.
 */
package unnamed;

public interface ValueProvider2 {
    SourceDescriptor getSource();

    Object fetch(BinaryFunction collector, ContinuationImpl2 content);
}
