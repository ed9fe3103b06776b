/*
 * A mutable list whose contents live in versioned state records, one per snapshot, each holding an
 * immutable PersistentList. Reads pick the record visible to the current snapshot through
 * readRecord or GlobalRegistry.current. Most writes run an optimistic loop. The loop reads a
 * record's version and list under SnapshotKt.lock and builds a new list outside any lock. Under
 * GlobalRegistry.writeLock it hands that list and the version read to writeRecord, retrying until
 * it reports success. An unchanged result skips the write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotStateList implements Parcelable, FrameInput, List, RandomAccess, kotlin.jvm.internal.markers.KMutableList {
	public static final Parcelable.Creator<SnapshotStateList> CREATOR = new ParcelCreatorImpl(0);
	/**
	 * Newest record in the chain of per-snapshot records; prependStateRecord pushes onto it, and
	 * every read and write starts from it.
	 */
	public SnapshotTimerState head;

	public SnapshotStateList(PersistentList initial) {
		StateSnapshot snapshot = GlobalRegistry.currentSnapshot();
		// The first record carries the current snapshot's id; outside the global snapshot a second
		// record with the same initial list and id 1 is chained behind it.
		SnapshotTimerState record = new SnapshotTimerState(snapshot.getId(), initial);
		if (!(snapshot instanceof GlobalStateSnapshot)) {
			record.next = new SnapshotTimerState(1L, initial);
		}
		head = record;
	}

	@Override
	public final TimedNode getFirstStateRecord() {
		return head;
	}

	@Override
	public final boolean add(Object element) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			// Version and list are read together under SnapshotKt.lock, so both come from the same
			// record state.
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			// The new list is built from the one just read; nothing is published until writeRecord
			// below accepts it.
			PersistentList updated = list.appendElement(element);
			// An equal result means nothing changed, so no record is written, no write is reported
			// and add returns false.
			if (updated.equals(list)) {
				return false;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				// writeRecord gets the version read at the top of the loop; a false result repeats
				// the whole read, rebuild and write cycle. Every write here passes true except
				// set.
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			// Called after the write lock is released, once per pass through the loop, whether or
			// not that pass committed.
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return true;
	}

	@Override
	public final boolean addAll(Collection collection) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			PersistentList updated = list.appendAll(collection);
			if (AppUtilsKt.equalsNullSafe(updated, list)) {
				return false;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return true;
	}

	@Override
	public final TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied) {
		return null;
	}

	@Override
	public final void clear() {
		// clear runs no retry loop. It takes the writable record under the write lock, then under
		// SnapshotKt.lock swaps in the empty list and bumps version and structuralChange. A
		// concurrent loop that read the old version therefore no longer matches it. A write is
		// reported even if the list was already empty.
		SnapshotTimerState head = this.head;
		head.getClass();
		StateSnapshot snapshot;
		synchronized (GlobalRegistry.writeLock) {
			snapshot = GlobalRegistry.currentSnapshot();
			SnapshotTimerState record = (SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot);
			synchronized (SnapshotKt.lock) {
				record.list = SmallPersistentVector.EMPTY;
				record.version++;
				record.structuralChange++;
			}
		}
		GlobalRegistry.notifyWrite(snapshot, this);
	}

	@Override
	public final boolean contains(Object element) {
		return SnapshotKt.readRecord(this).list.contains(element);
	}

	@Override
	public final boolean containsAll(Collection collection) {
		return SnapshotKt.readRecord(this).list.containsAll(collection);
	}

	@Override
	public final void prependStateRecord(TimedNode record) {
		// New records go in front, so head is always the most recently added one.
		record.next = head;
		head = (SnapshotTimerState) record;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Removes fromIndex inclusive to toIndex exclusive by editing a builder of the read list: on
	 * [a, b, c, d], removeRange(1, 3) leaves [a, d]. An empty range leaves an equal list and
	 * returns without writing.
	 */
	public final void removeRange(int fromIndex, int toIndex) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			PersistentListBuilder builder = list.builder();
			builder.subList(fromIndex, toIndex).clear();
			PersistentList updated = builder.build();
			if (AppUtilsKt.equalsNullSafe(updated, list)) {
				return;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
	}

	@Override
	public final Object get(int index) {
		return SnapshotKt.readRecord(this).list.get(index);
	}

	@Override
	public final int indexOf(Object element) {
		return SnapshotKt.readRecord(this).list.indexOf(element);
	}

	@Override
	public final boolean isEmpty() {
		return SnapshotKt.readRecord(this).list.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		return listIterator();
	}

	@Override
	public final int lastIndexOf(Object element) {
		return SnapshotKt.readRecord(this).list.lastIndexOf(element);
	}

	@Override
	public final ListIterator listIterator() {
		return new SnapshotListIterator(this, 0);
	}

	@Override
	public final boolean remove(Object element) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			// Only the first equal element is removed; with no match the list stays unchanged and
			// false is returned.
			int indexOf = list.indexOf(element);
			PersistentList updated;
			if (indexOf != -1) {
				updated = list.removeAt(indexOf);
			} else {
				updated = list;
			}
			if (updated.equals(list)) {
				return false;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return true;
	}

	@Override
	public final boolean removeAll(Collection collection) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			// Drops the elements matched by a CollectionFilter over the given collection; returns
			// false when none were dropped.
			PersistentList updated = list.removeIf(new CollectionFilter(0, collection));
			if (AppUtilsKt.equalsNullSafe(updated, list)) {
				return false;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return true;
	}

	@Override
	public final boolean retainAll(Collection collection) {
		// retainAll, like addAll at an index, hands its work to SnapshotKt.filterList instead of
		// running the loop here.
		return SnapshotKt.filterList(this, new CollectionFilter(2, collection));
	}

	@Override
	public final Object set(int index, Object element) {
		// The old element is read once before the loop and returned even if a retry sees different
		// contents.
		Object previous = get(index);
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			PersistentList updated = list.setAt(index, element);
			// Setting an element equal to the current one writes nothing.
			if (updated.equals(list)) {
				return previous;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				// The only write in this class that passes false as the last argument.
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, false);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return previous;
	}

	@Override
	public final int size() {
		return SnapshotKt.readRecord(this).list.size();
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		// Bounds must satisfy 0 <= fromIndex <= toIndex <= size(): on a list of size 3, subList(1,
		// 3) passes and subList(2, 1) goes to throwIllegalArgument.
		if ((fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size() ? 1 : 0) == 0) {
			ComposeChecks.throwIllegalArgument("fromIndex or toIndex are out of bounds");
		}
		return new ListRangeView(this, fromIndex, toIndex);
	}

	@Override
	public final Object[] toArray() {
		return CollectionUtils2.toArray(this);
	}

	@Override
	public final String toString() {
		SnapshotTimerState head = this.head;
		head.getClass();
		// Reads the current record directly and appends hashCode() after the contents.
		return "SnapshotStateList(value=" + ((SnapshotTimerState) GlobalRegistry.current(head)).list + ")@" + hashCode();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Writes the size first and then each element with writeValue, so elements must be types
		// Parcel.writeValue supports, and a reader must take them back in that order.
		List list = SnapshotKt.readRecord(this).list;
		int size = list.size();
		parcel.writeInt(size);
		for (int i1 = 0; i1 < size; i1++) {
			parcel.writeValue(list.get(i1));
		}
	}

	@Override
	public final Object[] toArray(Object[] array) {
		return CollectionUtils2.toArray(this, array);
	}

	@Override
	public final ListIterator listIterator(int index) {
		// Iteration starts at the given index; iterator() and listIterator() start at 0.
		return new SnapshotListIterator(this, index);
	}

	public SnapshotStateList() {
		this(SmallPersistentVector.EMPTY);
	}

	@Override
	public final void add(int index, Object element) {
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			// Same loop as add, inserting at the index; an unchanged result writes nothing.
			PersistentList updated = list.insertAt(index, element);
			if (updated.equals(list)) {
				return;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
	}

	@Override
	public final boolean addAll(int index, Collection collection) {
		return SnapshotKt.filterList(this, new SwitchFunction1(index, collection));
	}

	@Override
	public final Object remove(int index) {
		// The element read before the loop is the return value, even when no write happens.
		Object previous = get(index);
		boolean committed;
		do {
			int version;
			PersistentList list;
			synchronized (SnapshotKt.lock) {
				SnapshotTimerState head = this.head;
				head.getClass();
				SnapshotTimerState readable = (SnapshotTimerState) GlobalRegistry.current(head);
				version = readable.version;
				list = readable.list;
			}
			list.getClass();
			PersistentList updated = list.removeAt(index);
			if (updated.equals(list)) {
				return previous;
			}
			SnapshotTimerState head = this.head;
			head.getClass();
			StateSnapshot snapshot;
			synchronized (GlobalRegistry.writeLock) {
				snapshot = GlobalRegistry.currentSnapshot();
				committed = SnapshotKt.writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(head, this, snapshot), version, updated, true);
			}
			GlobalRegistry.notifyWrite(snapshot, this);
		} while (!committed);
		return previous;
	}
}
