/*
 * List type that also carries the RandomAccess marker and declares no members.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList2 extends List, RandomAccess {}
