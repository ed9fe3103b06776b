package unnamed;

import java.util.AbstractList;

/**
 * The base of protobuf's array-backed lists (AbstractProtobufList): a list that can be frozen,
 * after which every change fails.
 */
public abstract class MutableListBase extends AbstractList {
    public boolean isMutable = true;

    /**
     * Fails when the list has been frozen.
     */
    public final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
