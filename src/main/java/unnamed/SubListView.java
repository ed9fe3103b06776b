/*
 * Read-only window over an ImmutableListBase, from firstIndex inclusive to finalIndex exclusive,
 * that maps each index by a fixed offset.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ImmutableListBase implements RandomAccess {
	public final int size;
	public final ImmutableListBase backingList;
	public final int offset;

	public SubListView(ImmutableListBase backingList, int firstIndex, int finalIndex) {
		super(0);
		this.backingList = backingList;
		this.offset = firstIndex;
		// The range is checked against the backing list before size is derived. For example, (2,
		// 5) gives size 3, and get(0) reads backing index 2.
		BitmapUtils.checkRange(firstIndex, finalIndex, backingList.size());
		this.size = finalIndex - firstIndex;
	}

	@Override
	public final int getSize() {
		return this.size;
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final Object get(int index) {
		int size = this.size;
		if (index >= 0 && index < size) {
			int offset = this.offset;
			return this.backingList.get(offset + index);
		} else {
			ThrowHelpers.throwIndexOutOfBounds((new StringBuilder()).append("index: ").append(index).append(", size: ").append(size).toString());
			return null;
		}
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		BitmapUtils.checkRange(fromIndex, toIndex, this.size);
		// The new view wraps backingList directly with shifted bounds, so views never nest. For
		// example, subList(1, 2) on a view at offset 2 covers the backing range [3, 4).
		return (List) (new SubListView(this.backingList, fromIndex + this.offset, this.offset + toIndex));
	}
}
