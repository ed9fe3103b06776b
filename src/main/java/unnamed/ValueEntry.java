package unnamed;

/**
 * An index with a value kept beside it; SwitchFunction2 kind 0 saves one as the saved index
 * (IndexValue.SAVER) followed by the value as it is.
 */
public final class ValueEntry {
    public final int index;
    public final Object extra;

    public ValueEntry(int index, Object extra) {
        this.index = index;
        this.extra = extra;
    }
}
