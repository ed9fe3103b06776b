/*
 * Orders LazyLayoutItem entries by the index the mapper gives for each item's key, comparing the
 * indexes as boxed Integers.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
	public final int kind;
	public final ActivityResultController mapper;

	public ScoreComparator(ActivityResultController activityresultcontroller, int i) {
		this.kind = i;
		this.mapper = activityresultcontroller;
	}

	// kinds 0 and 1 sort by ascending score, all others by descending score
	@Override
	public final int compare(Object obj, Object obj2) {
		// Both entries must be LazyLayoutItem; any other element type fails with a
		// ClassCastException.
		int kind = this.kind;
		ActivityResultController mapper = this.mapper;
		switch (kind) {
			case 0:
				// compareTo returns only the sign of the difference, so equal indexes give 0 and
				// keep their relative order in a stable sort such as List.sort.
				return ((Comparable) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj).key)))
						.compareTo((Object) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj2).key)));
			case 1:
				return ((Comparable) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj).key)))
						.compareTo((Object) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj2).key)));
			case 2:
				// The operands are swapped here: with indexes 2 and 5, kinds 0 and 1 return a
				// negative value and kinds 2 and above a positive one.
				return ((Comparable) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj2).key)))
						.compareTo((Object) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj).key)));
			default:
				return ((Comparable) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj2).key)))
						.compareTo((Object) Integer.valueOf(mapper.getKeyIndex(((LazyLayoutItem) obj).key)));
		}
	}
}
