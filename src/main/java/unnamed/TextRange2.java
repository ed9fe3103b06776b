/*
 * Immutable start and end pair with value equality. The hash is start * 31 + end, so (1, 0) and
 * (0, 31) both hash to 31.
 */
package unnamed;

public final class TextRange2 {
    public final int end;
    public final int start;

    public TextRange2(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TextRange2 && this.start == ((TextRange2) obj).start && this.end == ((TextRange2) obj).end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringJoin.joinInts("start=", this.start, this.end, ", end=");
    }
}
