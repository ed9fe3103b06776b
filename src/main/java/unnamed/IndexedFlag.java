package unnamed;

/**
 * An index with an on/off flag (SwitchSupplier2 case 24 makes index 13, off).
 */
public final class IndexedFlag {
    public final int index;
    public final boolean flag;

    public IndexedFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
