/*
 * Equality, hashing and text form all depend only on packedValue, so two spans holding the same
 * long act as the same key in maps and sets.
 */
package unnamed;

/**
 * Value class wrapping a packed span value.
 */
public final class GridItemSpan {

	public final long packedValue;

	public GridItemSpan(long packedValue_) {
		packedValue = packedValue_;
	}

	@Override
	public final boolean equals(Object obj) {
		// Any object that is not a GridItemSpan, null included, is unequal.
		if (obj instanceof GridItemSpan) {
			long j = ((GridItemSpan) obj).packedValue;
			return this.packedValue == j;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packedValue);
	}

	@Override
	public final String toString() {
		return "GridItemSpan(packedValue=" + packedValue + ')';
	}
}
