/*
 * Holds an id, a list and two optional Float and ScrollAxisRange pairs that start null. It counts
 * as cancelled exactly when it is itself an element of that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder implements Cancellable2 {
    public final int id;
    public final List items;
    public Float firstValue;
    public Float secondValue;
    public ScrollAxisRange firstRange;
    public ScrollAxisRange secondRange;

    /**
     * items is kept by reference, so later changes to the caller's list change what isCancelled
     * reports.
     */
    public ItemHolder(int id, ArrayList items) {
        this.id = id;
        this.items = items;
        this.firstValue = null;
        this.secondValue = null;
        this.firstRange = null;
        this.secondRange = null;
    }

    @Override // unnamed.Cancellable2
    public final boolean isCancelled() {
        return this.items.contains(this);
    }
}
