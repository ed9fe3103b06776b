package unnamed;

/**
 * The send side of the tree's channel copy (kotlinx SendChannel's place): SearchListener
 * (a producer scope) and AsyncResult (a channel) are kinds of it.
 */
public interface EventId {
}
