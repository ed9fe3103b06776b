/*
 * Turns an element serializer into a collection serializer whose decode builder is the ArrayList
 * or LinkedHashSet picked by kind. Decoding creates the builder with newBuilder, fills it through
 * writeElement and gets the same object back from toResult. Encoding reads any Collection through
 * collectionIterator and collectionSize. The descriptor is built once in the constructor, and
 * getDescriptor returns it for either kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

// kind 0 handles an ArrayList, any other kind a LinkedHashSet
public final class CollectionAdapter extends IndexedCollectionSerializer {
	public final int kind;
	public final ListTypeDescriptor descriptor;

	/**
	 * Kind 1 builds a descriptor with tag 2, all others tag 1, while newBuilder tests kind 0, so
	 * the kind passed should be 0 or 1.
	 */
	public CollectionAdapter(ElementSerializer elementSerializer, int i) {
		super(elementSerializer);
		this.kind = i;
		switch (i) {
			case 1:
				// requireNonNull makes an element serializer with no descriptor fail here with
				// NullPointerException, not during a later encode or decode.
				this.descriptor = new CollectionDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 2);
				return;
			default:
				elementSerializer.getClass();
				this.descriptor = new CollectionDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 1);
				return;
		}
	}

	@Override
	public final Object newBuilder() {
		switch (this.kind) {
			case 0:
				return new ArrayList();
			default:
				return new LinkedHashSet();
		}
	}

	@Override
	public final int builderSize(Object obj) {
		switch (this.kind) {
			case 0:
				ArrayList arrayList = (ArrayList) obj;
				arrayList.getClass();
				return arrayList.size();
			default:
				LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
				linkedHashSet.getClass();
				return linkedHashSet.size();
		}
	}

	@Override
	public final Iterator collectionIterator(Object obj) {
		// Both builder kinds are Collections, so no switch on kind is needed here; a null argument
		// fails at getClass with NullPointerException.
		Collection collection = (Collection) obj;
		collection.getClass();
		return collection.iterator();
	}

	@Override
	public final int collectionSize(Object obj) {
		Collection collection = (Collection) obj;
		collection.getClass();
		return collection.size();
	}

	@Override
	public final Object toBuilder(Object obj) {
		switch (this.kind) {
			case 0:
				throw null;
			default:
				throw null;
		}
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		int i = this.kind;
		ListTypeDescriptor descriptor = this.descriptor;
		switch (i) {
			case 0:
				return (CollectionDescriptor) descriptor;
			default:
				return (CollectionDescriptor) descriptor;
		}
	}

	@Override
	public final Object toResult(Object obj) {
		switch (this.kind) {
			case 0:
				ArrayList arrayList = (ArrayList) obj;
				arrayList.getClass();
				return arrayList;
			default:
				LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
				linkedHashSet.getClass();
				return linkedHashSet;
		}
	}

	@Override
	public final void writeElement(int i, Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				ArrayList arrayList = (ArrayList) obj;
				arrayList.getClass();
				// Inserts at index i, which must lie between 0 and the current size: indexes 0, 1,
				// 2 in that order append, but index 3 on an empty list throws
				// IndexOutOfBoundsException.
				arrayList.add(i, obj2);
				return;
			default:
				LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
				linkedHashSet.getClass();
				// The index is ignored, and a duplicate leaves the set unchanged, so three writes
				// of equal values give builderSize 1.
				linkedHashSet.add(obj2);
				return;
		}
	}
}
