/*
 * A node kept in a job's lock-free node list, whose dispose detaches it from that job's state. The
 * job field must be assigned before getState, getParent, dispose or toString run, because getState
 * throws while it is null. dispose rereads the job's state in a loop. If the state is this very
 * node, it swaps the state to the shared empty state with a compare-and-swap. If the state exposes
 * a non-null scope list, it marks this node's next link as removed and asks the successor to
 * finish the unlink.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractJob extends LinkedListNode implements Disposable2, ScopeProvider {
    /**
     * The job this node is attached to. It stays null until its owner sets it, and getState
     * refuses to hand it out while it is null.
     */
    public JobSupportBase job;

    @Override
    public final kotlinx.coroutines.NodeList getScope() {
        return null;
    }

    @Override
    public final void dispose() {
        JobSupportBase stateHolder = this.getState();
        while (true) {
            Object state = stateHolder.getState();
            // A state that is not a node of this kind needs unlinking only when it is a
            // ScopeProvider with a non-null scope list; any other state leaves nothing to undo.
            if (!(state instanceof AbstractJob)) {
                if (state instanceof ScopeProvider && ((ScopeProvider) state).getScope() != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        Object next = getNext();
                        // A next link that is already wrapped in RemovedNode means this node has
                        // been removed, so there is nothing left to do.
                        if (next instanceof RemovedNode) {
                            return;
                        }
                        if (next == this) {
                            LinkedListNode node = (LinkedListNode) next;
                            return;
                        }
                        next.getClass();
                        LinkedListNode node = (LinkedListNode) next;
                        Unsafe unsafe = Unsafe2.UNSAFE;
                        long removedOffset = LinkedListNode.REMOVED_OFFSET;
                        // The removed marker cached on the successor is reused, and one is created
                        // and stored only on first use, so every remover installs the same
                        // wrapper.
                        RemovedNode removed = (RemovedNode) unsafe.getObjectVolatile(node, removedOffset);
                        if (removed == null) {
                            removed = new RemovedNode(node);
                            unsafe.putObjectVolatile(node, removedOffset, removed);
                        }
                        Unsafe unsafe2;
                        long nextOffset;
                        do {
                            unsafe2 = Unsafe2.UNSAFE;
                            nextOffset = LinkedListNode.NEXT_OFFSET;
                            // This node's next is swung from the successor to the removed marker,
                            // and on success helpRemove completes the relinking. A failed CAS is
                            // retried while next still reads the same; otherwise the inner loop
                            // rereads next.
                            if (unsafe2.compareAndSwapObject(this, nextOffset, next, removed)) {
                                node.helpRemove();
                                return;
                            }
                        } while (unsafe2.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // A different single node owns the state, so this node is not attached and dispose has
            // nothing to do.
            if (state != this) {
                break;
            }
            // This node is the job's single state: replace it with the empty state
            EmptyState emptyState = MathUtils.emptyState;
            Unsafe unsafe3;
            long stateOffset;
            do {
                unsafe3 = Unsafe2.UNSAFE;
                stateOffset = JobStateHolder.STATE_OFFSET;
                // On success the job holds the empty state. If another thread changed the state
                // meanwhile, the do-while exits and the outer loop examines the new state.
                if (unsafe3.compareAndSwapObject(stateHolder, stateOffset, state, emptyState)) {
                    return;
                }
            } while (unsafe3.getObjectVolatile(stateHolder, stateOffset) == state);
        }
    }

    public CoroutineJob getParent() {
        return this.getState();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public abstract boolean isCompleting();

    public abstract void onCompletionInternal(Throwable th);

    public final JobSupportBase getState() {
        JobSupportBase state = this.job;
        if (state == null) {
            Intrinsics.throwUninitialized("job");
            throw null;
        }
        return state;
    }

    @Override
    public final String toString() {
        // Produces SimpleName@<hex of this>[job@<hex of job>]. Because it calls getState, it
        // throws when job is unset.
        return new StringBuilder().append(getClass().getSimpleName()).append('@').append(BitmapUtils.hexAddress(this)).append("[job@").append(BitmapUtils.hexAddress(this.getState())).append(']').toString();
    }

}
