/*
 * Tracks how many of a fixed set of child providers have not completed yet, starting the count at
 * the number of children.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final public class CompletionGroup {
    /**
     * Lets the volatile counter be updated atomically by field name, without a separate atomic
     * object per group.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletionGroup.class, "notCompletedCount$volatile");
    private volatile int notCompletedCount$volatile;
    public final ValueProvider4[] children;

    public CompletionGroup(ValueProvider4[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }
}
