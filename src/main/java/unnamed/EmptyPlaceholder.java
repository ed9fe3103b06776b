/*
 * Implements Marker2 with no members, adding neither state nor behaviour.
 */
package unnamed;

public final class EmptyPlaceholder implements Marker2 {
}
