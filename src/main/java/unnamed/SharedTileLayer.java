/*
 * Names a ResourceLoader subtype and adds no members.
 */
package unnamed;

public interface SharedTileLayer extends ResourceLoader {
}
