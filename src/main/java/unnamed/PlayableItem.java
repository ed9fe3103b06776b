/*
 * Adds no members to Function1Base; it only gives that type a separate name.
 */
package unnamed;

public interface PlayableItem extends Function1Base {
}
