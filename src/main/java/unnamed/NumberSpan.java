package unnamed;

/**
 * A range of ints from start to end (kotlin.ranges.ClosedRange of Int).
 */
public class NumberSpan {
    public final int start;
    public final int end;

    public NumberSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
