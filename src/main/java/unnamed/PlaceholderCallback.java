/*
 * Empty implementation of Marker2 with no members of its own.
 */
package unnamed;

public final class PlaceholderCallback implements Marker2 {
}
