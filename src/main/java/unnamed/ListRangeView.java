/*
 * Mutable List view over the index range [mode, mode + count) of a SnapshotStateList. Every read
 * and write first compares the list's modification count with the one last recorded, and throws on
 * mismatch. Each write made through the view records the new count and adjusts the size. Indices
 * given to the view are offset by mode. subList nests further views on the same list. retainAll
 * edits the snapshot record directly and retries until its write succeeds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListRangeView implements List, kotlin.jvm.internal.markers.KMutableList {
   public final SnapshotStateList list;
   /**
    * Start offset of the view in the backing list.
    */
   public final int mode;
   /**
    * Modification count last seen; writes made through other paths make later calls throw.
    */
   public int modCount;
   public int count;

   public ListRangeView(SnapshotStateList list, int mode, int end) {
      this.list = list;
      this.mode = mode;
      this.modCount = SnapshotKt.getModificationCount(list);
      // For example, a view built with mode 2 and end 5 has count 3 and covers list indices 2, 3
      // and 4.
      this.count = end - mode;
   }

   public final void checkForComodification() {
      if (SnapshotKt.getModificationCount(this.list) == this.modCount) {
         return;
      }
      ThrowHelpers.throwConcurrentModification();
   }

   @Override
   public final boolean add(Object element) {
      this.checkForComodification();
      // Appends just past the range: with mode 2 and count 3 the element goes to list index 5.
      int index = this.mode + this.count;
      SnapshotStateList list = this.list;
      list.add(index, element);
      ++this.count;
      this.modCount = SnapshotKt.getModificationCount(list);
      return true;
   }

   @Override
   public final void add(int index, Object element) {
      this.checkForComodification();
      int listIndex = this.mode + index;
      SnapshotStateList list = this.list;
      list.add(listIndex, element);
      ++this.count;
      this.modCount = SnapshotKt.getModificationCount(list);
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      this.checkForComodification();
      int listIndex = index + this.mode;
      SnapshotStateList list = this.list;
      boolean added = list.addAll(listIndex, elements);
      // Size and modification count change only when the backing list reports an insertion.
      if (added) {
         int count = this.count;
         this.count = elements.size() + count;
         this.modCount = SnapshotKt.getModificationCount(list);
      }

      return added;
   }

   @Override
   public final boolean addAll(Collection elements) {
      return this.addAll(this.count, elements);
   }

   @Override
   public final void clear() {
      // An empty view returns without even checking for comodification.
      if (this.count > 0) {
         this.checkForComodification();
         int count = this.count;
         int start = this.mode;
         SnapshotStateList list = this.list;
         // End index is exclusive, so exactly count elements are removed.
         list.removeRange(start, count + start);
         this.count = 0;
         this.modCount = SnapshotKt.getModificationCount(list);
      }
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterable iterable = (Iterable) elements;
      if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
         return true;
      }
      for (Object element : iterable) {
         if (!this.contains(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final Object get(int index) {
      this.checkForComodification();
      // The index is checked against the view's size, not the list's, so indices past the view
      // fail even when the list is longer.
      SnapshotKt.checkIndex(index, this.count);
      return this.list.get(this.mode + index);
   }

   @Override
   public final int indexOf(Object element) {
      this.checkForComodification();
      int count = this.count;
      int start = this.mode;
      Iterator iterator = Platform.range(start, count + start).iterator();

      int index;
      do {
         if (!iterator.hasNext()) {
            return -1;
         }

         index = (Integer) iterator.next();
      } while (!AppUtilsKt.equalsNullSafe(element, this.list.get(index)));

      // Converts back to a view index: with mode 2, a match at list index 4 returns 2.
      return index - start;
   }

   @Override
   public final boolean isEmpty() {
      return this.count == 0;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object element) {
      this.checkForComodification();
      int count = this.count;
      int start = this.mode;
      for (int index = count + start - 1; index >= start; index--) {
         if (AppUtilsKt.equalsNullSafe(element, this.list.get(index))) {
            return index - start;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator(int index) {
      this.checkForComodification();
      IntBox position = new IntBox();
      // The position starts one before index, so the first next() yields the element at index.
      position.value = index - 1;
      return new RangeListIterator(position, this);
   }

   @Override
   public final Object remove(int index) {
      this.checkForComodification();
      int listIndex = this.mode + index;
      SnapshotStateList list = this.list;
      Object removed = list.remove(listIndex);
      --this.count;
      this.modCount = SnapshotKt.getModificationCount(list);
      return removed;
   }

   @Override
   public final boolean remove(Object element) {
      // Removes only the first occurrence.
      int index = this.indexOf(element);
      if (index >= 0) {
         this.remove(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      Iterator iterator = elements.iterator();
      boolean removed = false;
      while (iterator.hasNext()) {
         // Each element of the collection removes at most one occurrence; the result is true if
         // any removal happened.
         if (this.remove(iterator.next()) || removed) {
            removed = true;
         }
      }

      return removed;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      this.checkForComodification();
      SnapshotStateList list = this.list;
      int start = this.mode;
      int end = this.count + start;
      int size = list.size();
      boolean written;
      do {
         int snapshotId;
         PersistentList current;
         // The current record's version and list are read together under the snapshot lock.
         synchronized (SnapshotKt.lock) {
            SnapshotTimerState head = list.head;
            SnapshotTimerState record = (SnapshotTimerState) GlobalRegistry.current(head);
            snapshotId = record.version;
            current = record.list;
         }

         PersistentListBuilder builder = current.builder();
         // Only the view's slice of a builder copy is filtered; the rest of the list is kept.
         builder.subList(start, end).retainAll(elements);
         PersistentList updated = builder.build();
         // An unchanged list means nothing to remove, so the loop stops without writing.
         if (AppUtilsKt.equalsNullSafe(updated, current)) {
            break;
         }

         SnapshotTimerState head = list.head;
         StateSnapshot snapshot;
         synchronized (GlobalRegistry.writeLock) {
            snapshot = GlobalRegistry.currentSnapshot();
            // The write succeeds only if the record is still at the version read above; otherwise
            // the loop reads again and retries.
            written = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, list, snapshot), snapshotId, updated, true);
         }

         GlobalRegistry.notifyWrite(snapshot, list);
      } while (!written);

      // The number removed comes from the size difference: a list going from 10 to 7 elements
      // shrinks the view by 3.
      int removedCount = size - list.size();
      if (removedCount > 0) {
         this.modCount = SnapshotKt.getModificationCount(this.list);
         this.count -= removedCount;
      }

      return removedCount > 0;
   }

   @Override
   public final Object set(int index, Object element) {
      SnapshotKt.checkIndex(index, this.count);
      this.checkForComodification();
      int listIndex = index + this.mode;
      SnapshotStateList list = this.list;
      Object previous = list.set(listIndex, element);
      this.modCount = SnapshotKt.getModificationCount(list);
      return previous;
   }

   @Override
   public final int size() {
      return this.count;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.count) {
         Checks.fail("fromIndex or toIndex are out of bounds");
      }

      this.checkForComodification();
      int start = this.mode;
      // Nested views add offsets: with mode 2, subList(1, 3) covers list indices 3 and 4.
      return new ListRangeView(this.list, fromIndex + start, toIndex + start);
   }

   @Override
   public final Object[] toArray() {
      return CollectionUtils2.toArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CollectionUtils2.toArrayInto(this, array);
   }
}
