package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Runs a source timeline as a step of a chain, merging this task's holder, indices and offset into
 * it. The source is prepared on construction and released exactly once, guarded by finished.
 */
public final class ChainedTask extends TimelineBase {
    public final TimelineBase source;
    public boolean finished;

    public ChainedTask(long start, Timeline2 timeline, ScopeInitializer onComplete, ScopeInitializer onAbort, TimelineBase source) {
        super(start, timeline, onComplete, onAbort);
        this.source = source;
        source.prepare();
    }

    /**
     * A cancelled task skips both the base close and the release of the source.
     */
    @Override
    public final void close() {
        if (cancelled) {
            return;
        }
        super.close();
        if (!finished) {
            finished = true;
            source.release();
        }
    }

    @Override
    public final ResultUtils execute() {
        TimelineBase source2 = source;
        // Once the source is done or cancelled nothing is merged; a conflict-throwing result is
        // returned instead.
        if (source2.done || source2.cancelled) {
            return new ConflictThrowingTask(this);
        }
        ValueHolder taskHolder = this.holder;
        long targetStart = time;
        // Conflicts are gathered before taking the lock, and only when this task has a holder.
        HashMap conflicts = taskHolder != null ? GlobalRegistry.collectHolders(source2.getStart(), this, source.getTimeline()) : null;

        // Changes are carried over into the source under the global lock.
        synchronized (GlobalRegistry.lock) {
            GlobalRegistry.register(this);
            if (taskHolder != null && taskHolder.size != 0) {
                // A result other than the no-op effect ends the merge early, still holding the
                // lock and without releasing the source.
                ResultUtils result = resolveMatch(source.getStart(), taskHolder, conflicts, source.getTimeline());
                if (!result.equals(NoOpEffect.INSTANCE)) {
                    return result;
                }
                // When the source has a spare holder the changes are merged into it; otherwise the
                // source takes this holder and this task drops its reference so it is not owned
                // twice.
                ValueHolder spare = source.takeSpare();
                if (spare != null) {
                    spare.merge(taskHolder);
                } else {
                    source.restoreHolder(taskHolder);
                    this.holder = null;
                }
            } else {
                closeWithoutChanges();
            }
            // The source is rewound only when it starts earlier than this task's time.
            if (Long.compare(source.getStart(), targetStart) < 0) {
                source.rewind();
            }
            source.setTimeline(source.getTimeline().withTime(targetStart).withOffset(offset));
            source.seek(targetStart);
            int index = pendingIndex;
            // Reset to -1 so the pending index is appended once.
            pendingIndex = -1;
            if (index >= 0) {
                // Append the pending index to the source's indices.
                int[] current = source.indices;
                int length = current.length;
                int[] grown = Arrays.copyOf(current, length + 1);
                grown[length] = index;
                source.indices = grown;
            }
            source.applyOffset(offset);
            int[] added = indices;
            if (added.length != 0) {
                int[] existing = source.indices;
                // An empty source array is replaced by the added array instead of concatenating.
                source.indices = existing.length != 0 ? ArrayUtil.concat(existing, added) : added;
            }
        }
        done = true;
        if (!finished) {
            finished = true;
            source.release();
        }
        return NoOpEffect.INSTANCE;
    }
}
