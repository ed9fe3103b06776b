/*
 * Read-only list over an array of enum constants, where each lookup expects every constant to sit
 * at the index equal to its ordinal. contains, indexOf and lastIndexOf read the constant's
 * ordinal, fetch that slot and compare by identity, so they run in constant time without scanning.
 * get checks bounds first and reports a bad index through Failures.failIndex.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumList extends ImmutableListBase implements ObservableList, RandomAccess, Serializable {

    /**
     * Stored as passed; the lookups assume values[k].ordinal() == k, as holds for an enum's
     * values() array.
     */
    public final Enum[] values;

    public EnumList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] entries = this.values;
        // An enum constant is present exactly when it sits at its own ordinal.
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry;
    }

    @Override
    public final Object get(int i) {
        Enum[] entries = this.values;
        int length = entries.length;
        if (i >= 0 && i < length) {
            return entries[i];
        }
        // The return below is reached only if failIndex returns normally.
        Failures.failIndex(StringJoin.joinInts("index: ", i, length, ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] entries = this.values;
        // An ordinal outside the array, or a slot holding a different constant, gives -1.
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] entries = this.values;
        // Each constant can only sit at its ordinal, so the last index always equals the first.
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }

}
