package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The mark of a collection, iterator, map or entry that Kotlin sees as read-only (the tree's name
 * for kotlin.jvm.internal.markers.KMappedMarker).
 */
public interface ReadOnlyCollection extends KMappedMarker {
}
