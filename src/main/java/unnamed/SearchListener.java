/*
 * Interface joining NpSource and EventId without adding members.
 */
package unnamed;

public interface SearchListener extends NpSource, EventId {
}
