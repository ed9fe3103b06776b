/*
 * Adds the RandomAccess and Kotlin mutable-list markers to MutableListBase, with no new members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends MutableListBase implements RandomAccess, kotlin.jvm.internal.markers.KMutableList {

}
