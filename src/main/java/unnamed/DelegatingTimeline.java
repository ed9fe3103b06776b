/*
 * Snapshot that stands in for another. It forwards id, validity, write count, invalid set, apply
 * and frame notification to the wrapped snapshot, or to the current global snapshot when nothing
 * is wrapped, while keeping its own merged read and write observers. The constructor merges the
 * caller's bounds with the delegate's observers, and nested snapshots merge them again. Setting
 * the id or the invalid set, restoreHolder and the nesting hooks are rejected. dispose marks it
 * disposed and, when constructed with shouldCancelWrapped, disposes the wrapped snapshot too.
 */
package unnamed;

public final class DelegatingTimeline extends BaseSnapshot {

    public final BaseSnapshot wrapped;

    /**
     * Selects how createNested builds children. When false, the delegate's nested snapshot is
     * wrapped so that this wrapper's read observer applies. When true, the delegate's nested
     * snapshot is returned directly, with the merged observers passed in.
     */
    public final boolean reversed;
    public final boolean shouldCancelWrapped; // whether dispose() also disposes the wrapped timeline

    /**
     * Read observer reported by getReadObserver and getEffectiveStart, and merged again into the
     * read observer of every nested snapshot.
     */
    public ScopeInitializer startBound;
    /**
     * Write observer reported by getWriteObserver and merged again into the write observer of
     * nested snapshots.
     */
    public ScopeInitializer endBound;

    public final long creationTime;

    public DelegatingTimeline(
        BaseSnapshot wrapped,
        ScopeInitializer startBound, ScopeInitializer endBound,
        boolean isReverse,
        boolean shouldCancelWrapped
    ) {
        // Compute default bounds if wrapped is null
        // (The bounds are computed in the two helpers below, as Java wants the super call first.)
        super(
            0L,
            Timeline2.EMPTY,
            derivedStart(wrapped, startBound, isReverse),
            derivedEnd(wrapped, endBound)
        );

        this.wrapped = wrapped;
        this.reversed = isReverse;
        this.shouldCancelWrapped = shouldCancelWrapped;

        this.startBound = baseStart;
        this.endBound = baseEnd;

        // The creating thread's id (Compose's threadId): only that thread may reuse this snapshot.
        this.creationTime = Threads.currentThreadId();
    }

    /**
     * Uses the wrapped snapshot's effective start, or the global snapshot's read observer when
     * there is no wrapped snapshot or it returns null. The caller's startBound is merged over it,
     * and isReverse is passed through to the merge.
     */
    private static ScopeInitializer derivedStart(BaseSnapshot wrapped, ScopeInitializer startBound, boolean isReverse) {
        ScopeInitializer realStart =
            (wrapped != null ? wrapped.getEffectiveStart() : null);
        if (realStart == null)
            realStart = GlobalStateSnapshot.current().getReadObserver();
        return GlobalRegistry.mergedReadObserver(startBound, realStart, isReverse);
    }

    /**
     * Same fallback for the write side: the wrapped write observer, else the global one, merged
     * with endBound and no flag.
     */
    private static ScopeInitializer derivedEnd(BaseSnapshot wrapped, ScopeInitializer endBound) {
        ScopeInitializer realEnd =
            (wrapped != null ? wrapped.getWriteObserver() : null);
        if (realEnd == null)
            realEnd = GlobalStateSnapshot.current().getWriteObserver();
        return GlobalRegistry.mergedWriteObserver(endBound, realEnd);
    }

    /**
     * Not supported on this wrapper. AngleMath.unsupported is called, and throw null then raises
     * NullPointerException, so the method never returns normally.
     */
    @Override
    public final void restoreHolder(ObjectChunkArrays listener) {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final BaseSnapshot createNested(ScopeInitializer i, ScopeInitializer j) {
        // The caller's read observer is merged with this wrapper's own using true as the flag; the
        // write observer is merged without one.
        ScopeInitializer start = GlobalRegistry.mergedReadObserver(i, startBound, true);
        ScopeInitializer end = GlobalRegistry.mergedWriteObserver(j, endBound);

        if (!reversed) {
            // The delegate gets only the merged write observer. The read side is attached by the
            // new wrapper, whose true last argument makes it dispose this nested snapshot together
            // with itself.
            BaseSnapshot narrowedWrapped = delegate()
                .createNested(null, end);
            return new DelegatingTimeline(
                narrowedWrapped,
                start,
                null,
                false,
                true
            );
        } else {
            // A reversed wrapper hands both merged observers straight to the delegate and adds no
            // layer of its own.
            return delegate()
                .createNested(start, end);
        }
    }

    // Falls back to the root timeline when nothing is wrapped
    public final BaseSnapshot delegate() {
        return wrapped != null ? wrapped : GlobalStateSnapshot.current();
    }

    @Override
    public final void dispose() {
        // The wrapped snapshot is disposed only when this wrapper was built with
        // shouldCancelWrapped. Otherwise it is left untouched.
        disposed = true;
        if (shouldCancelWrapped) {
            BaseSnapshot wrapped = this.wrapped;
            if (wrapped != null) {
                wrapped.dispose();
            }
        }
    }

    /**
     * delegate() is evaluated on every call. A wrapper over nothing therefore reads whichever
     * global snapshot is current at that moment, not the one current at construction.
     */
    @Override
    public final Timeline2 getInvalid() {
        return delegate().getInvalid();
    }

    @Override
    public final ScopeInitializer getReadObserver() {
        return startBound;
    }

    @Override
    public final boolean isValid() {
        return delegate().isValid();
    }

    @Override
    public final long getId() {
        return delegate().getId();
    }

    @Override
    public final int getWriteCount() {
        return delegate().getWriteCount();
    }

    @Override
    public final ScopeInitializer getWriteObserver() {
        return endBound;
    }

    /**
     * Nesting hooks are rejected the same way and always end in an exception.
     */
    @Override
    public final void beginNested() {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void endNested() {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void apply() {
        delegate().apply();
    }

    @Override
    public final void notifyFrame(FrameInput listener) {
        delegate().notifyFrame(listener);
    }

    /**
     * The id and the invalid set cannot be written through this wrapper, whereas setWriteCount
     * forwards to the delegate.
     */
    @Override
    public final void setInvalid(Timeline2 loop) {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void setId(long breakToken) {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void setWriteCount(int repeatCount) {
        delegate().setWriteCount(repeatCount);
    }

    @Override
    public final StateSnapshot createNested(ScopeInitializer duration) {
        // Single-observer overload: only the read observer is merged, using the same true flag as
        // the two-observer version.
        ScopeInitializer start = GlobalRegistry.mergedReadObserver(duration, startBound, true);

        if (!reversed) {
            // When not reversed, the delegate's nested snapshot is created with no read observer
            // and then wrapped by createTransparentSnapshot with the merged read observer and
            // true.
            return BaseSnapshot.createTransparentSnapshot(delegate().createNested(null), start, true);
        } else {
            StateSnapshot narrowedWrapped = delegate().createNested(start);
            return narrowedWrapped;
        }
    }

    @Override
    public final ResultUtils applyChanges() {
        return delegate().applyChanges();
    }

    @Override
    public final ObjectChunkArrays takeSpare() {
        return delegate().takeSpare();
    }

    /**
     * Returns the same value as getReadObserver. derivedStart reads it when another
     * DelegatingTimeline is built on top of this one.
     */
    @Override
    public final ScopeInitializer getEffectiveStart() {
        return startBound;
    }
}
