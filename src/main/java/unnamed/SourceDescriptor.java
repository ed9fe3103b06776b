package unnamed;

/**
 * Describes the source that a value provider (ValueProvider2) reads.
 */
public interface SourceDescriptor {
}
