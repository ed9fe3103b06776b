/*
 * Immutable span from start to end over an item, labelled with a tag; equality and hashing use all
 * four fields.
 */
package unnamed;

public final class Range {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range(Object obj, String str, int i, int i2) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
        // Equal bounds are accepted as an empty span; a start above end throws.
        if (!(i <= i2)) {
            Preconditions2.throwIllegalArgument("Reversed range is not supported");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        if (!Checks.equalsNullSafe(this.item, range.item)) {
            return false;
        }
        if (this.start != range.start) {
            return false;
        }
        if (this.end != range.end) {
            return false;
        }
        if (!Checks.equalsNullSafe(this.tag, range.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        int iHashCode = obj == null ? 0 : obj.hashCode();
        // Hashing reads tag directly, so the tag must be non-null; with a null item, start 2 and
        // end 3, the prefix is ((0*31+2)*31+3)*31 = 2015, plus the tag's hash.
        return this.tag.hashCode() + (((((iHashCode * 31) + this.start) * 31) + this.end) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Range(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return StringConcat.appendAndClose(sb, this.tag, ')');
    }

    /**
     * Arguments come in start, end, item order, and the tag defaults to the empty string.
     */
    public Range(int i, int i2, Object obj) {
        this(obj, "", i, i2);
    }
}
