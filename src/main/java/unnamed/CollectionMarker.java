package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * The mark of a mutable collection as Kotlin sees it (the tree's name for
 * kotlin.jvm.internal.markers.KMutableCollection).
 */
public interface CollectionMarker extends KMutableCollection {
}
