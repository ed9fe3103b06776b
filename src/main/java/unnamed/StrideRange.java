/*
 * Iterable view over one group of an ActionTarget. The group is identified by its start index and
 * the container version captured when the range was made.
 */
package unnamed;

import java.util.Iterator;

public final class StrideRange implements RangeBase, Iterable, ReadOnlyCollection {
    public final ActionTarget container;
    public final int version;
    public final int start;

    public StrideRange(ActionTarget container, int start, int version) {
        this.container = container;
        this.start = start;
        this.version = version;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof StrideRange) {
            StrideRange strideRange = (StrideRange) obj;
            // The container is compared by identity, not with equals.
            if (strideRange.start == this.start && strideRange.version == this.version && strideRange.container == this.container) {
                return true;
            }
        }
        return false;
    }

    /**
     * version is left out of the hash, which stays consistent with equals because equal ranges
     * share start and container.
     */
    public final int hashCode() {
        return this.container.hashCode() * 31 + this.start;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        ActionTarget actionTarget = this.container;
        // Iterating after the container's version has moved on throws a concurrent-modification
        // error.
        if (actionTarget.version != this.version) {
            ThrowHelpers.throwConcurrentModification();
        }
        int i2 = this.start;
        actionTarget.validateGroup(i2);
        // groups holds 5 ints per group, and slot 3 gives the extent. For example, start 4 with
        // slot value 3 passes 5 and 7 as the iterator's bounds.
        return new RecordIterator(actionTarget, i2 + 1, actionTarget.groups[(i2 * 5) + 3] + i2);
    }
}
