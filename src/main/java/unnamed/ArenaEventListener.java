/*
 * Marker type that adds no members to Function1Base.
 */
package unnamed;

public interface ArenaEventListener extends Function1Base {
}
