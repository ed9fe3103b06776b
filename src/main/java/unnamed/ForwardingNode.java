/*
 * RenderBackend that forwards most calls to owner.backend. It answers readiness, pause state and
 * duration from its constructor values, and gives the owner's state table as its timeline. Its own
 * state is the set of HostComposers added by onPrepare and removed by onDraw, plus the sets
 * registered through setFlags. onDraw and clearTrackedSets remove composer identities from all
 * tracked sets. reset and onDetach decrement and increment owner.activeCount, so calls to them
 * need to be paired to keep the count balanced.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;

public final class ForwardingNode extends RenderBackend {
    public final HostComposer owner;
    public final long stamp;
    public final boolean isReadOnly;
    public final boolean isTransient;
    /**
     * Null until the first setFlags call; every reader checks for null first.
     */
    public HashSet<Set> trackedSets;
    /**
     * Open-addressing hash set; clearTrackedSets reads its control words and slot array directly.
     */
    public final ObjectChunkArrays childSet;
    /**
     * Starts from an empty map and an empty list; getInputSource casts its current value to
     * PersistentMap.
     */
    public final ValueState lazyState;

    public ForwardingNode(HostComposer owner, long stamp, boolean isReadOnly, boolean isTransient, TaggedDispatcher dispatcher) {
        this.owner = owner;
        this.stamp = stamp;
        this.isReadOnly = isReadOnly;
        this.isTransient = isTransient;
        ObjectChunkArrays emptySet = Constants.DEFAULT_INSTANCE;
        this.childSet = new ObjectChunkArrays();
        this.lazyState = new ValueState(StateMap.EMPTY, ListUtils.EMPTY);
    }

    @Override
    public final void attach(ComposeTarget callbacks, BinaryFunction function) {
        owner.backend.attach(callbacks, function);
    }

    @Override
    public final ObjectChunkArrays createSession(ComposeTarget context, Togglable toggle, BinaryFunction function) {
        return owner.backend.createSession(context, toggle, function);
    }

    @Override
    public final void reset() {
        // Undoes the increment done by onDetach.
        owner.activeCount--;
    }

    @Override
    public final boolean isActive() {
        return owner.backend.isActive();
    }

    @Override
    public final boolean isReady() {
        return isReadOnly;
    }

    @Override
    public final boolean isPaused() {
        return isTransient;
    }

    @Override
    public final long getDuration() {
        return stamp;
    }

    @Override
    public final StateTable getTimeline() {
        return owner.stateTable;
    }

    @Override
    public final PersistentMap getInputSource() {
        return (PersistentMap) this.lazyState.getValue();
    }

    @Override
    public final CoroutineContext getStatus() {
        return owner.backend.getStatus();
    }

    @Override
    public final boolean isLoaded() {
        return owner.backend.isLoaded();
    }

    @Override
    public final void release(ComposeTarget callbacks) {
        // The owner's state table is released before the given callbacks.
        owner.backend.release(owner.stateTable);
        owner.backend.release(callbacks);
    }

    @Override
    public final LayoutResult createLayout(LayoutRequest request) {
        return owner.backend.createLayout(request);
    }

    @Override
    public final ObjectChunkArrays updateSession(ComposeTarget context, Togglable toggle, ObjectChunkArrays session) {
        return owner.backend.updateSession(context, toggle, session);
    }

    /**
     * HashSet membership uses equals and hashCode, so registering the same set twice stores it
     * once.
     */
    @Override
    public final void setFlags(Set set) {
        if(trackedSets == null)
            trackedSets = new HashSet<>();
        trackedSets.add(set);
    }

    @Override
    public final void onPrepare(HostComposer composer) {
        childSet.add(composer);
    }

    @Override
    public final void setListener(EventListener2 listener) {
        owner.backend.setListener(listener);
    }

    @Override
    public final void resume(ComposeTarget callbacks) {
        owner.backend.resume(callbacks);
    }

    @Override
    public final CancelHandle createShader(Listener3 listener) {
        return owner.backend.createShader(listener);
    }

    @Override
    public final void onDetach() {
        owner.activeCount++;
    }

    /**
     * Removes the composer's identity from every tracked set. It is dropped from childSet only
     * when MathUtils.isNotNull(composer) holds.
     */
    @Override
    public final void onDraw(HostComposer composer) {
        if (trackedSets != null) {
            for (Object set : trackedSets) {
                Set v = (Set) set;
                composer.getClass();
                v.remove(composer.getIdentity());
            }
        }

        if (MathUtils.isNotNull(composer)) {
            childSet.remove(composer);
        }
    }

    @Override
    public final void stop(ComposeTarget context) {
        owner.backend.stop(context);
    }

    /**
     * For every composer still in childSet, removes its identity from every tracked set. childSet
     * is then emptied whether or not any tracked sets exist.
     */
    public final void clearTrackedSets() {
        ObjectChunkArrays childSet = this.childSet;
        if (childSet.isNotEmpty()) {
            HashSet<Set> trackedSets = this.trackedSets;
            if (trackedSets != null) {
                // Each long in controls holds 8 one-byte slot states, and the slot index is group
                // * 8 + byte position.
                Object[] slots = childSet.slots;
                long[] controls = childSet.controls;
                // The last control word is not scanned; for example, with 3 words only groups 0
                // and 1 are visited.
                int lastGroup = controls.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;

                    while (true) {
                        long control = controls[group];
                        // skip groups that hold no occupied slot
                        if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                            // 8 for every group before the last and 7 for the last. For group 1 of
                            // lastGroup 1, ~(0) >>> 31 is 1; for earlier groups the difference is
                            // negative, its complement is non-negative and the shift gives 0.
                            int count = 8 - (~(group - lastGroup) >>> 31);

                            for (int slot = 0; slot < count; ++slot) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((0xffL & control) < 128L) {
                                    HostComposer composer = (HostComposer) slots[(group << 3) + slot];
                                    for (Set v : trackedSets) {
                                        v.remove(composer.getIdentity());
                                    }
                                }

                                // Moves the next slot's control byte into the low 8 bits.
                                control >>= 8;
                            }

                            // Only the last group gets count 7, so this ends the scan after it.
                            if (count != 8) {
                                break;
                            }
                        }

                        if (group == lastGroup) {
                            break;
                        }

                        ++group;
                    }
                }
            }

            childSet.clear();
        }
    }
}
