package unnamed;

/**
 * The type of the shared policy and handler objects that ListUtils stands for.
 */
public interface ContextHandler {
}
