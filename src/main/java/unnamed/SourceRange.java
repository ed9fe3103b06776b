/*
 * Holds a run of size items that starts at startIndex in source. The constructor rejects a
 * negative start or a size of zero or less.
 */
package unnamed;

public final class SourceRange {
    public final int startIndex;
    public final int size;
    public final ModelHolder source;

    public SourceRange(int startIndex, int size, ModelHolder source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // The fields are assigned before these checks run.
        if (startIndex < 0) {
            Preconditions2.throwIllegalArgument("startIndex should be >= 0");
        }
        if (size <= 0) {
            Preconditions2.throwIllegalArgument("size should be > 0");
        }
    }
}
