package unnamed;

/**
 * The type of the wrappers that BaseWrapper starts.
 */
public interface WrapperPolicy {
}
