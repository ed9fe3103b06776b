/*
 * Runs a nested task on top of a source snapshot and, when applied, folds its holders, invalid ids
 * and indices into that source under the global lock. The constructor opens a nesting on the
 * source with beginNested, and the finished flag makes dispose and a successful applyChanges close
 * it with endNested only once between them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ChainedTask extends BaseSnapshot {
    public final BaseSnapshot source;
    public boolean finished;

    public ChainedTask(long start, Timeline2 timeline, ScopeInitializer onComplete, ScopeInitializer onAbort, BaseSnapshot source) {
        super(start, timeline, onComplete, onAbort);
        this.source = source;
        source.beginNested();
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        super.dispose();
        if (!finished) {
            finished = true;
            source.endNested();
        }
    }

    @Override
    public final ResultUtils applyChanges() {
        BaseSnapshot source2 = source;
        if (source2.done || source2.disposed) {
            // A source that is already done or disposed cannot take the changes, so a conflict
            // result comes back and nothing is merged.
            return new ConflictThrowingTask(this);
        }
        ObjectChunkArrays taskHolder = this.holder;
        long targetStart = id;
        // Conflicting holders are gathered before taking the lock, and only when this task has a
        // holder.
        HashMap conflicts = taskHolder != null ? BaseSnapshot.collectHolders(source2.getId(), this, source.getInvalid()) : null;

        // Changes are carried over into the source under the global lock.
        synchronized (GlobalRegistry.lock) {
            GlobalRegistry.markSnapshot(this);
            if (taskHolder != null && taskHolder.size != 0) {
                ResultUtils result = resolveMatch(source.getId(), taskHolder, conflicts, source.getInvalid());
                // Any result other than NoOpEffect returns at once, leaving done false and the
                // nesting open.
                if (!result.equals(NoOpEffect.INSTANCE)) {
                    return result;
                }
                ObjectChunkArrays spare = source.takeSpare();
                if (spare != null) {
                    spare.merge(taskHolder);
                } else {
                    // With no spare to merge into, the source takes this holder itself and the
                    // field is cleared so this task no longer refers to it.
                    source.restoreHolder(taskHolder);
                    this.holder = null;
                }
            } else {
                release();
            }
            if (Long.compare(source.getId(), targetStart) < 0) {
                source.rewind();
            }
            source.setInvalid(source.getInvalid().remove(targetStart).minus(offset));
            source.seek(targetStart);
            int index = this.index;
            this.index = -1;
            // A pending index is moved over once and reset to -1; for example source indices [3,
            // 5] with index 7 become [3, 5, 7].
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
                source.indices = existing.length != 0 ? ArrayUtil.concat(existing, added) : added;
            }
        }
        done = true;
        if (!finished) {
            finished = true;
            source.endNested();
        }
        return NoOpEffect.INSTANCE;
    }
}
