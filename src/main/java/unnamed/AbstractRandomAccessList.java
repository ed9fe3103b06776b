/*
 * Abstract mutable list base that adds the RandomAccess and KMutableList markers.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends MutableListBase implements RandomAccess, kotlin.jvm.internal.markers.KMutableList {}
