/*
 * Iterates over an AbstractChannel in two calls: hasNext receives the next element into state,
 * suspending the caller if needed, and next hands that element out and resets state to EMPTY.
 * Receiving takes a ticket from the channel's receivers counter, maps it to a segment and a cell,
 * and asks updateCellReceive about that cell. A refused cell is skipped by drawing a fresh ticket,
 * and a cell with no element yet gets this iterator installed as its waiter. The suspended
 * continuation is kept in a field so onItem can hand it the cell it waits in. Each next call must
 * follow a hasNext call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIterator implements SegmentWaiter {
    /**
     * The received element, {@link ChannelSymbols#EMPTY} when nothing was received yet,
     * or {@link ChannelSymbols#CLOSED} when the channel is closed.
     */
    public Object state;

    /**
     * Continuation of a suspended {@link #hasNext} call, or null.
     */
    public CancellableContinuation continuation;

    public final AbstractChannel channel;

    public ChannelIterator(AbstractChannel channel) {
        this.channel = channel;
        state = ChannelSymbols.EMPTY;
    }

    /**
     * Passes the segment and cell to the pending continuation's invokeOnCancellation once this
     * iterator sits in that cell as a waiter; does nothing when no hasNext call is suspended.
     */
    @Override
    public final void onItem(ConcurrentSegment item, int index) {
        CancellableContinuation local = continuation;

        if (local != null) {
            local.invokeOnCancellation(item, index);
        }
    }

    /**
     * Returns Boolean TRUE or FALSE directly when it can decide without waiting, otherwise the
     * continuation's result; an element already buffered in state gives true without touching the
     * channel, so repeated hasNext calls do not skip elements.
     */
    public final Object hasNext(ContinuationImpl2 completion) {
        try {
            Object state = this.state;
            LiteralMatcher empty = ChannelSymbols.EMPTY;
            boolean hasNext = true;
            // nothing buffered in this iterator: receive from the channel
            if (state == empty || state == ChannelSymbols.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = AbstractChannel.receiveSegmentUpdater;
                AbstractChannel channel = this.channel;
                ChannelSegment receiveSegment = (ChannelSegment) segmentUpdater.get(channel);
                while (true) {
                    // A CLOSED state also comes back here, so the close check runs again: a cause
                    // is thrown, and without one hasNext reports false while state stays CLOSED,
                    // so a later next call throws.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CLOSED;
                        Throwable got = channel.getClosedCause();
                        if (got != null) {
                            int recoveryFlag = StackTraceRecovery.enabled;
                            throw got;
                        }

                        hasNext = false;
                        break;
                    }

                    // Each pass consumes one ticket, e.g. with a segment size of 32, ticket 70
                    // maps to segment 70 / 32 = 2 and cell 70 % 32 = 6.
                    long l = AbstractChannel.receiversCounterUpdater.getAndIncrement(channel);
                    long j = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = l / j;
                    int index = (int) (l % j);

                    ChannelSegment s;
                    // When the cached segment is not the ticket's, findSegment searches from it; a
                    // null result abandons this ticket and the loop draws another.
                    if (receiveSegment.id != segmentId) {
                        s = channel.findSegment(segmentId, receiveSegment);
                        if (s == null) {
                            continue;
                        }
                    } else {
                        s = receiveSegment;
                    }

                    Object updateCellReceiveSymbols = channel.updateCellReceive(s, index, l, null);
                    LiteralMatcher resumed = ChannelSymbols.RESUMED;
                    // With no waiter passed, the result is REFUSED, SUSPENDED or the element
                    // itself; a RESUMED result falls through to the unreachable check below.
                    if (updateCellReceiveSymbols != resumed) {
                        LiteralMatcher refused = ChannelSymbols.REFUSED;
                        if (updateCellReceiveSymbols == refused) {
                            // The segment is released only when l is below the senders counter,
                            // and the refused segment becomes the starting point for the next
                            // lookup.
                            if (l < channel.getSendersCounter()) {
                                s.release();
                            }

                            receiveSegment = s;
                            continue;
                        }

                        if (updateCellReceiveSymbols == ChannelSymbols.SUSPENDED) {
                            // no buffered element -- store the continuation and suspend
                            AbstractChannel suspendChannel = this.channel;
                            // The continuation is stored before the second updateCellReceive
                            // because a RESUMED answer calls onItem, which reads this field.
                            CancellableContinuation cancellable = CancellableContinuation.getCancellable(Coroutines.intercepted(completion));
                            receiveSuspend: {
                                try {
                                    this.continuation = cancellable;
                                    // The same cell is tried again, now offering this iterator as
                                    // waiter: RESUMED leaves the caller parked in the cell,
                                    // REFUSED moves on to new tickets, and any other value is the
                                    // element.
                                    Object updateCellReceiveSymbols2 = suspendChannel.updateCellReceive(s, index, l, this);
                                    if (updateCellReceiveSymbols2 == resumed) {
                                        this.onItem(s, index);
                                    } else {
                                        if (updateCellReceiveSymbols2 == refused) {
                                            if (l < suspendChannel.getSendersCounter()) {
                                                s.release();
                                            }

                                            // Retry loop for the suspended caller; it mirrors the
                                            // outer loop but always offers this iterator as waiter
                                            // and ends by resuming or parking the continuation
                                            // instead of returning a value.
                                            ChannelSegment segmentHandover = (ChannelSegment) AbstractChannel.receiveSegmentUpdater.get(suspendChannel);
                                            while (true) {
                                                if (suspendChannel.isClosedForReceive()) {
                                                    // On close the continuation field is cleared before
                                                    // the saved continuation is completed with false, or
                                                    // with the close cause wrapped as a failure.
                                                    CancellableContinuation contSave = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelSymbols.CLOSED;
                                                    Throwable got = channel.getClosedCause();
                                                    if (got == null) {
                                                        contSave.resumeWith(Boolean.FALSE);
                                                        break receiveSuspend;
                                                    }

                                                    contSave.resumeWith(ResultUtils.createFailure(got));
                                                    break receiveSuspend;
                                                }

                                                long j2 = AbstractChannel.receiversCounterUpdater.getAndIncrement(suspendChannel);
                                                long j3 = ChannelSymbols.SEGMENT_SIZE;
                                                long segmentId2 = j2 / j3;
                                                int index2 = (int) (j2 % j3);

                                                if (segmentHandover.id != segmentId2) {
                                                    ChannelSegment tmp2 = suspendChannel.findSegment(segmentId2, segmentHandover);
                                                    if (tmp2 == null) {
                                                        continue;
                                                    }

                                                    segmentHandover = tmp2;
                                                }

                                                Object updateCellReceiveSymbols3 = suspendChannel.updateCellReceive(segmentHandover, index2, j2, this);
                                                if (updateCellReceiveSymbols3 == ChannelSymbols.RESUMED) {
                                                    this.onItem(segmentHandover, index2);
                                                    break receiveSuspend;
                                                }

                                                if (updateCellReceiveSymbols3 == ChannelSymbols.REFUSED) {
                                                    if (j2 < suspendChannel.getSendersCounter()) {
                                                        segmentHandover.release();
                                                    }

                                                    continue;
                                                }

                                                // A waiter was offered, so SUSPENDED is treated as a
                                                // broken state.
                                                if (updateCellReceiveSymbols3 == ChannelSymbols.SUSPENDED) {
                                                    throw new IllegalStateException("unexpected");
                                                }

                                                // An element arrived: it is buffered in state, the
                                                // continuation field is cleared, and the break leads
                                                // to resume(TRUE) below.
                                                segmentHandover.release();
                                                this.state = updateCellReceiveSymbols3;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            s.release();
                                            this.state = updateCellReceiveSymbols2;
                                            this.continuation = null;
                                        }

                                        // Reached for both element paths only; the labelled breaks
                                        // for RESUMED and for close skip it, as those either leave
                                        // the caller waiting or have already completed it.
                                        cancellable.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable e) {
                                    // A failure while the continuation is pending cancels it
                                    // before the throwable propagates.
                                    cancellable.cancel();
                                    throw e;
                                }
                            }

                            // Returns what the continuation reports, whether it was resumed above
                            // or is still waiting in the cell.
                            return cancellable.getResult();
                        }

                        // found!
                        s.release();
                        // The element is buffered for next, and hasNext stays true.
                        this.state = updateCellReceiveSymbols;
                        break;
                    }

                    Checks.throwIllegalState("unreachable");
                    return null;
                }
            }

            return hasNext;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands out the element buffered by hasNext and resets state to EMPTY, so a second next
     * without hasNext fails with the illegal-state error; a CLOSED state throws the channel's
     * recoverable close cause instead.
     */
    public final Object next() {
        try {
            Object state = this.state;
            LiteralMatcher equalTo = ChannelSymbols.EMPTY;
            if (state != equalTo) {
                this.state = equalTo;
                if (state == ChannelSymbols.CLOSED) {
                    Throwable cause = channel.getRecoverableClosedCause();
                    int recoveryFlag = StackTraceRecovery.enabled;
                    throw cause;
                }

                return state;
            }

            Checks.throwIllegalState("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable is thrown without wrapping; the
     * declared return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
