package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

/**
 * The mark of a mutable list as Kotlin sees it (the tree's name for
 * kotlin.jvm.internal.markers.KMutableList).
 */
public interface IndexedCollection extends KMutableList {
}
