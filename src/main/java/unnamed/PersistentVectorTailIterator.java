package unnamed;

/**
 * List iterator over a vector that walks the trie part first and then the tail array.
 *
 * @param root the root of the trie
 * @param tail an array with the elements that follow the trie part
 * @param size the size of the vector this iterator iterates over
 * @param shift the shift value for the [root] trie
 */
public final class PersistentVectorTailIterator extends PersistentVectorBase {
   public final Object[] tail;
   public final PersistentVectorIterator trieIterator;

   public PersistentVectorTailIterator(Object[] root, int index, Object[] tail, int size, int shift) {
      super(index, size);
      this.tail = tail;
      // Rounds size - 1 down to a multiple of 32, so the tail always holds 1 to 32 elements: a
      // size of 70 gives a trie of 64, a size of 64 gives 32, and a size of 1 gives 0.
      int trieSize = size - 1 & -32;
      // A start index inside the tail is clamped to the trie end.
      int trieIndex = index > trieSize ? trieSize : index;

      this.trieIterator = new PersistentVectorIterator(root, trieIndex, trieSize, shift);
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         PersistentVectorIterator trie = this.trieIterator;
         if (trie.hasNext()) {
            ++this.index;
            return trie.next();
         } else {
            Object[] tail = this.tail;
            int current = this.index++;
            // Once the trie is exhausted, the index minus the trie end gives the tail offset.
            return tail[current - trie.size];
         }
      } else {
         Checks.throwEmptyNoSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int current = this.index;
         PersistentVectorIterator trie = this.trieIterator;
         int trieEnd = trie.size;
         // Indices past the trie end step back through the tail before the trie is used.
         if (current > trieEnd) {
            Object[] tail = this.tail;
            --current;
            this.index = current;
            return tail[current - trieEnd];
         } else {
            --current;
            this.index = current;
            return trie.previous();
         }
      } else {
         Checks.throwEmptyNoSuchElement();
         return null;
      }
   }
}
