package unnamed;

import java.util.HashSet;

/** The hash set that an ItemBucket keeps its items in. */
public final class CompactSet extends HashSet {
   public CompactSet(int initialCapacity) {
      super(initialCapacity);
   }
}
