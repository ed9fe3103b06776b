package unnamed;

/**
 * One directional run of a text line: the character range [start, end) in the text and whether
 * the run reads right to left (an odd bidi level).
 */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }
}
