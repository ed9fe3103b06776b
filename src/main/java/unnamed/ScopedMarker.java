/*
 * Adds no members to Function1Base; it only marks implementing types.
 */
package unnamed;

public interface ScopedMarker extends Function1Base {
}
