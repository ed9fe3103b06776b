/*
 * Abstract base joining MutableListBase with the RandomAccess marker and IndexedCollection.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList2 extends MutableListBase implements RandomAccess, IndexedCollection {
}
