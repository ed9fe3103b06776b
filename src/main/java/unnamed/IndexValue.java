package unnamed;

/**
 * An index as a value (a value class over one int); SAVER saves it as its int and restores it
 * from one (SwitchFunction2 kind 1 saves it).
 */
public final class IndexValue {
    public static final Mapper SAVER = new LazyImpl(13, new SwitchFunction2(1), (ScopeInitializer) saved -> new IndexValue((Integer) saved));

    public final int index;

    public IndexValue(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndexValue && ((IndexValue) other).index == this.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }
}
