/*
 * A shared empty node. Iterating it yields EmptyIterator.INSTANCE, and getChild returns this same
 * instance for any index.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IndexedIterable, ChildSource {
   public static final EmptyIterable INSTANCE = new EmptyIterable();

   @Override
   public final IndexedIterable getChild(int count) {
      return INSTANCE;
   }

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }
}
