/*
 * An empty implementation of Marker2 that adds no members of its own.
 */
package unnamed;

public final class NoOpMarker implements Marker2 {
}
