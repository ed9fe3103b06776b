package unnamed;

/**
 * A range of ints from start to end, both included, under the name the sorted spans take.
 */
public final class ClosedNumberSpan extends NumberSpan {
    public ClosedNumberSpan(int start, int end) {
        super(start, end);
    }
}
