package unnamed;

/**
 * One laid-out line of a text field: the index of its first character and the index after its
 * last.
 */
public final class LineRange {
    public int start;
    public int end;
}
