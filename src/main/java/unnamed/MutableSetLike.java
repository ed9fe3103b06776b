package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

/**
 * The mark of a mutable set as Kotlin sees it (the tree's name for
 * kotlin.jvm.internal.markers.KMutableSet).
 */
public interface MutableSetLike extends KMutableSet {
}
