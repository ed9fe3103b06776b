/*
 * An immutable list whose changing operations return new PersistentList instances. appendAll goes
 * through builder(). contains, containsAll, iteration and subList all rest on indexOf,
 * listIterator(int) and SubListView. Subclasses provide those members and the single-element
 * changes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends ImmutableListBase implements List, Collection, ReadOnlyCollection {
	
	/**
	 * Adds the whole collection to the result of builder() and returns what build() gives.
	 */
	public PersistentList appendAll(Collection collection) {
		PersistentListBuilder builder = builder();
		builder.addAll(collection);
		return builder.build();
	}

	public abstract PersistentListBuilder builder();

	public abstract PersistentList appendElement(Object obj);

	public abstract PersistentList insertAt(int i, Object obj);

	public abstract PersistentList removeAt(int i);

	public abstract PersistentList removeIf(kotlin.jvm.functions.Function1 predicate);

	public abstract PersistentList setAt(int i, Object obj);

	public PersistentList() {
		super(0);
	}

	@Override
	public final boolean contains(Object obj) {
		// Relies on indexOf returning -1 when the element is absent, and uses the same equality as
		// indexOf.
		return indexOf(obj) != -1;
	}

	@Override
	public final boolean containsAll(Collection collection) {
		// A null argument throws NullPointerException. An empty collection returns true without
		// iterating. Otherwise the loop stops at the first element that contains rejects.
		if (collection != null) {
			Iterable iterable = collection;
			if (iterable instanceof Collection) {
				Collection collection2 = (Collection) iterable;
				if (collection2.isEmpty()) {
					return true;
				}
			}
			Iterator it = iterable.iterator();
			while (true) {
				if (!it.hasNext()) {
					return true;
				}
				if (!contains(it.next())) {
					return false;
				}
			}
		} else {
			throw null;
		}
	}

	@Override
	public final Iterator iterator() {
		// iterator() and listIterator() both start at index 0 of listIterator(int).
		return listIterator(0);
	}

	@Override
	public final ListIterator listIterator() {
		return listIterator(0);
	}

	@Override
	public final List subList(int i, int i2) {
		// Returns a SubListView over this list, and SubListView is left to handle the bounds.
		return new SubListView(this, i, i2);
	}
}
