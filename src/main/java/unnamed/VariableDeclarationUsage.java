package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The mark of a read-only iterator as Kotlin sees it (the tree's name for
 * kotlin.jvm.internal.markers.KMappedMarker).
 */
public interface VariableDeclarationUsage extends KMappedMarker {
}
