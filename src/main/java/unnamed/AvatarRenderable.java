/*
 * Marker interface that adds no members to UnitConverter.
 */
package unnamed;

public interface AvatarRenderable extends UnitConverter {
}
