/*
 * Read-only List base in which every mutating index operation throws
 * UnsupportedOperationException. equals, hashCode, indexOf and lastIndexOf are built on iteration,
 * while iterators and sub-lists are views over this list via ListIteratorAdapter and SubListView.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends AbstractCollectionBase implements List {
   public ImmutableListBase() {
   }

   /**
    * The int argument is ignored.
    */
   public ImmutableListBase(int i) {
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      // This list equals any List with the same size whose elements are pairwise null-safe equal
      // in iteration order. Sizes are checked first so that both iterators run out together.
      if (!(other instanceof List)) {
         return false;
      }

      Collection collection = (Collection)other;
      if (this.size() == collection.size()) {
         Iterator otherIterator = collection.iterator();
         Iterator iterator = this.iterator();
         do {
            if (!iterator.hasNext()) {
               return true;
            }
         } while (Checks.equalsNullSafe(iterator.next(), otherIterator.next()));
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash;
      // Follows the List hashCode formula: start at 1, then set hash to hash*31 plus each
      // element's hash, with null counting as 0. For example, [null] gives 31 and [null, null]
      // gives 961.
      for(hash = 1; iterator.hasNext(); ) {
         Object element = iterator.next();
         int elementHash;
         if (element != null) {
            elementHash = element.hashCode();
         } else {
            elementHash = 0;
         }

         hash = hash * 31 + elementHash;
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      Iterator iterator = this.iterator();
      int index = 0;

      while(true) {
         if (!iterator.hasNext()) {
            // A full pass with no match gives -1. On a match, index already holds that element's
            // position.
            index = -1;
            break;
         }

         if (Checks.equalsNullSafe(iterator.next(), element)) {
            break;
         }

         ++index;
      }

      return index;
   }

   @Override
   public Iterator iterator() {
      return new ListIteratorAdapter(this, 0);
   }

   @Override
   public int lastIndexOf(Object element) {
      // Scans backward from the end. After previous() returns the match, nextIndex() is that
      // element's index, so a match at position 2 gives 2.
      ListIterator iterator = this.listIterator(this.size());

      do {
         if (!iterator.hasPrevious()) {
            return -1;
         }
      } while (!Checks.equalsNullSafe(iterator.previous(), element));

      return iterator.nextIndex();
   }

   @Override
   public ListIterator listIterator() {
      return new ListIteratorAdapter(this, 0);
   }

   @Override
   public ListIterator listIterator(int index) {
      return new ListIteratorAdapter(this, index);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new SubListView(this, fromIndex, toIndex);
   }
}
