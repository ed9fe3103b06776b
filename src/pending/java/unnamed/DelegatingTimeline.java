package unnamed;

/**
 * Timeline view that narrows another timeline (or the root when none is wrapped) to its own start
 * and end bounds.
 */
public final class DelegatingTimeline extends BaseTimeline {

    public final BaseTimeline wrapped;

    public final boolean reversed;
    public final boolean shouldCancelWrapped; // whether dispose() also disposes the wrapped timeline

    public ScopeInitializer startBound;
    public ScopeInitializer endBound;

    public final long creationTime;

    public DelegatingTimeline(
        BaseTimeline wrapped,
        ScopeInitializer startBound, ScopeInitializer endBound,
        boolean isReverse,
        boolean shouldCancelWrapped
    ) {
        // Compute default bounds if wrapped is null

        ValueConverter converter = GlobalRegistry.converter;

        // With no wrapped timeline, or one with no bounds, the root timeline's base bounds are
        // used.
        ScopeInitializer realStart =
            (wrapped != null ? wrapped.getEffectiveStart() : null);
        if (realStart == null)
            realStart = GlobalRegistry.root.getReadObserver();
        ScopeInitializer derivedStart =
            GlobalRegistry.mergedReadObserver(startBound, realStart, isReverse);

        ScopeInitializer realEnd =
            (wrapped != null ? wrapped.getEndBound() : null);
        if (realEnd == null)
            realEnd = GlobalRegistry.root.getWriteObserver();
        ScopeInitializer derivedEnd =
            GlobalRegistry.mergedWriteObserver(endBound, realEnd);

        super(
            0L,
            Timeline2.EMPTY,
            derivedStart,
            derivedEnd
        );

        this.wrapped = wrapped;
        this.reversed = isReverse;
        this.shouldCancelWrapped = shouldCancelWrapped;

        // These are taken from the bounds the superclass stored, not from the constructor
        // arguments.
        this.startBound = baseStart;
        this.endBound = baseEnd;

        // The creating thread's id (Compose's threadId): only that thread may reuse this snapshot.
        this.creationTime = Threads.currentThreadId();
    }

    @Override
    public final void attachListener(TimelineListener listener) {
        // Listeners, activation, and identity setters are unsupported on this view and always
        // throw.
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final BaseTimeline createNested(ScopeInitializer i, ScopeInitializer j) {
        // Requested bounds are merged with this view's bounds so a nested timeline never extends
        // beyond them.
        ScopeInitializer start = GlobalRegistry.mergedReadObserver(i, startBound, true);
        ScopeInitializer end = GlobalRegistry.mergedWriteObserver(j, endBound);

        if (!reversed) {
            // In forward mode the delegate is narrowed by end only; the new view applies the start
            // and owns the narrowed timeline, so disposing the new view disposes it too.
            BaseTimeline narrowedWrapped = delegate()
                .createNested(null, end);
            return new DelegatingTimeline(
                narrowedWrapped,
                start,
                end,
                false,
                true
            );
        } else {
            return delegate()
                .createNested(start, end);
        }
    }

    // Falls back to the root timeline when nothing is wrapped
    public final BaseTimeline delegate() {
        return wrapped != null ? wrapped : GlobalRegistry.root;
    }

    @Override
    public final void dispose() {
        // The wrapped timeline is disposed only when this view owns it.
        disposed = true;
        if (shouldCancelWrapped) {
            BaseTimeline wrapped = this.wrapped;
            if (wrapped != null) {
                wrapped.dispose();
            }
        }
    }

    @Override
    public final Timeline2 getTimeline() {
        return delegate().getTimeline();
    }

    @Override
    public final ScopeInitializer getStartBound() {
        return startBound;
    }

    @Override
    public final boolean isActive() {
        return delegate().isActive();
    }

    @Override
    public final long getId() {
        return delegate().getId();
    }

    @Override
    public final int getCount() {
        return delegate().getCount();
    }

    @Override
    public final ScopeInitializer getEndBound() {
        return endBound;
    }

    @Override
    public final void activate() {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void deactivate() {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void release() {
        delegate().release();
    }

    @Override
    public final void onModified(ValueHolder7 listener) {
        delegate().onModified(listener);
    }

    @Override
    public final void setTimeline(Timeline2 loop) {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void setId(long breakToken) {
        AngleMath.unsupported();

        throw null;
    }

    @Override
    public final void setCount(int repeatCount) {
        delegate().setCount(repeatCount);
    }

    @Override
    public final TimelineBranch createBranch(ScopeInitializer duration) {
        ScopeInitializer start = GlobalRegistry.mergedReadObserver(duration, startBound, true);

        if (!reversed) {
            // In forward mode the start is applied by wrapping the delegate's branch rather than
            // passing it to the delegate.
            return GlobalRegistry.createTransparentSnapshot(delegate().createBranch(null), start, true);
        } else {
            TimelineBranch narrowedWrapped = delegate().createBranch(start);
            return narrowedWrapped;
        }
    }

    @Override
    public final TimelineRecord getRecord() {
        return delegate().getRecord();
    }

    @Override
    public final TimelineListener getListener() {
        return delegate().getListener();
    }

    @Override
    public final ScopeInitializer getEffectiveStart() {
        return startBound;
    }
}
