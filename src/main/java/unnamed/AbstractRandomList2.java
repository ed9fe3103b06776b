/*
 * Abstract list base that only adds the RandomAccess marker and Kotlin's mapped-collection marker,
 * with no members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList2 extends AbstractListBase implements RandomAccess, kotlin.jvm.internal.markers.KMappedMarker {
}
