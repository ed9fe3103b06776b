package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/**
 * The tree's copy of kotlinx.coroutines' buffered channel, with unlimited capacity: elements and
 * waiting receivers meet in the cells of a linked list of segments (ChannelSegment). Each send and
 * each receive claims the next cell by its own counter; a sender stores its element in its cell
 * or hands it to the receiver waiting there, a receiver takes the element of its cell or waits in
 * it. A send never suspends. Closing stops new sends; receivers still get the elements sent before,
 * then see the close (and its cause). Cancelling closes the channel for receivers at once.
 */
public abstract class AbstractChannel {
    /** Senders counter in the low 60 bits; bit 60 is set when closed, bit 61 when cancelled. */
    public volatile long sendersAndCloseStatus;
    public volatile long receivers;
    public volatile Object sendSegment;
    public volatile Object receiveSegment;
    /** NO_CLOSE_CAUSE while open, then the cause the channel was closed with (possibly null). */
    public volatile Object closeCause = NO_CLOSE_CAUSE;
    /** The close handler: null, a handler (ScopeInitializer), closeHandlerClosed or closeHandlerInvoked. */
    public volatile Object closeHandler;

    public static final LiteralMatcher NO_CLOSE_CAUSE = new LiteralMatcher("NO_CLOSE_CAUSE", 9);
    public static final String DEFAULT_CLOSE_MESSAGE = "Channel was closed";
    public static final long SENDERS_COUNTER_MASK = (1L << 60) - 1;
    public static final long CLOSED_BIT = 1L << 60;
    public static final long CANCELLED_BIT = 1L << 61;

    public static final AtomicLongFieldUpdater sendersCounterUpdater = AtomicLongFieldUpdater.newUpdater(AbstractChannel.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater receiversCounterUpdater = AtomicLongFieldUpdater.newUpdater(AbstractChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater sendSegmentUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractChannel.class, Object.class, "sendSegment");
    public static final AtomicReferenceFieldUpdater receiveSegmentUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractChannel.class, Object.class, "receiveSegment");
    public static final AtomicReferenceFieldUpdater closeCauseUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractChannel.class, Object.class, "closeCause");
    /** Offset of closeHandler for Unsafe, which JobWrapper installs handlers with. */
    public static final long closeHandlerOffset;

    static {
        try {
            closeHandlerOffset = Unsafe2.unsafe.objectFieldOffset(AbstractChannel.class.getDeclaredField("closeHandler"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * A receiveCatching call waiting in a cell: resumed with the element, or with a ClosedState
     * when the channel closes, where a plain receive fails with the close exception.
     */
    public static final class ReceiveCatchingWaiter {
        public final CancellableContinuation continuation;

        public ReceiveCatchingWaiter(CancellableContinuation continuation) {
            this.continuation = continuation;
        }
    }

    public AbstractChannel() {
        ChannelSegment first = new ChannelSegment(0L, null, this, 3);
        this.sendSegment = first;
        this.receiveSegment = first;
    }

    // --- state ----------------------------------------------------------------------------------

    public final long getSendersCounter() {
        return this.sendersAndCloseStatus & SENDERS_COUNTER_MASK;
    }

    public final long getReceiversCounter() {
        return this.receivers;
    }

    public final boolean isClosedForSend() {
        return (this.sendersAndCloseStatus & (CLOSED_BIT | CANCELLED_BIT)) != 0;
    }

    /** Closed and every element sent before has been received, or cancelled. */
    public final boolean isClosedForReceive() {
        long status = this.sendersAndCloseStatus;
        if ((status & CANCELLED_BIT) != 0) {
            return true;
        }
        return (status & CLOSED_BIT) != 0 && this.receivers >= (status & SENDERS_COUNTER_MASK);
    }

    /** The cause the channel was closed with; null while open or when closed without one. */
    public final Throwable getClosedCause() {
        Object cause = this.closeCause;
        return cause instanceof Throwable ? (Throwable) cause : null;
    }

    /** What a receive on the closed channel throws: the close cause, or ClosedReceiveChannelException. */
    public final Throwable getRecoverableClosedCause() {
        Throwable cause = getClosedCause();
        return cause != null ? cause : new ClosedReceiveChannelException(DEFAULT_CLOSE_MESSAGE);
    }

    /** What a send on the closed channel throws: the close cause, or ClosedSendChannelException. */
    public final Throwable getSendException() {
        Throwable cause = getClosedCause();
        return cause != null ? cause : new ClosedSendChannelException(DEFAULT_CLOSE_MESSAGE);
    }

    // --- segments -------------------------------------------------------------------------------

    /** The segment after current, appending a new one when current is the last. */
    private ChannelSegment nextSegment(ChannelSegment current) {
        ChannelSegment next = (ChannelSegment) current.getNext();
        if (next == null) {
            ChannelSegment created = new ChannelSegment(current.id + 1, current, this, 0);
            next = current.trySetNext(created) ? created : (ChannelSegment) current.getNext();
        }
        return next;
    }

    /** Walks forward from start to the segment of that id, or the first one after it still linked. */
    private ChannelSegment walkTo(long id, ChannelSegment start) {
        ChannelSegment current = start;
        while (current.id < id) {
            current = nextSegment(current);
        }
        return current;
    }

    private void moveForward(AtomicReferenceFieldUpdater updater, ChannelSegment to) {
        while (true) {
            ChannelSegment current = (ChannelSegment) updater.get(this);
            if (current.id >= to.id || updater.compareAndSet(this, current, to)) {
                return;
            }
        }
    }

    /**
     * The receivers' segment of that id, found from start, which then becomes the channel's
     * receive segment; null when that segment is gone (all its cells were cancelled), so the
     * receiver claims another cell.
     */
    public final ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment found = walkTo(id, start);
        moveForward(receiveSegmentUpdater, found);
        return found.id == id ? found : null;
    }

    private ChannelSegment findSendSegment(long id, ChannelSegment start) {
        ChannelSegment found = walkTo(id, start);
        moveForward(sendSegmentUpdater, found);
        return found.id == id ? found : null;
    }

    // --- receiving ------------------------------------------------------------------------------

    /**
     * One receive attempt on the cell index of segment, claimed as receive number r: the element
     * when it is there (the cell is then done); RESUMED when waiter was stored in the cell;
     * SUSPENDED when nothing is there yet and no waiter was given; REFUSED when the cell cannot be
     * used (its sender has not come although it claimed the cell, the channel closed, or it was
     * interrupted).
     */
    public final Object updateCellReceive(ChannelSegment segment, int index, long r, Object waiter) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                long status = this.sendersAndCloseStatus;
                if (r < (status & SENDERS_COUNTER_MASK)) {
                    // Its sender claimed the cell but has not stored the element: it takes another cell.
                    if (segment.casState(index, null, ChannelSymbols.POISONED)) {
                        return ChannelSymbols.REFUSED;
                    }
                    continue;
                }
                if ((status & (CLOSED_BIT | CANCELLED_BIT)) != 0) {
                    if (segment.casState(index, null, ChannelSymbols.CLOSED)) {
                        return ChannelSymbols.REFUSED;
                    }
                    continue;
                }
                if (waiter == null) {
                    return ChannelSymbols.SUSPENDED;
                }
                if (segment.casState(index, null, waiter)) {
                    return ChannelSymbols.RESUMED;
                }
                continue;
            }
            if (state == ChannelSymbols.BUFFERED) {
                Object element = segment.getElement(index);
                segment.setElement(index, null);
                segment.setState(index, ChannelSymbols.DONE_RCV);
                return element;
            }
            return ChannelSymbols.REFUSED;
        }
    }

    /** Claims the next receive cell: its receive number. */
    private long claimReceive() {
        return receiversCounterUpdater.getAndIncrement(this);
    }

    /** receive: the next element; throws the close exception once the channel is closed and empty. */
    public final Object receive(Continuation completion) {
        return receiveImpl(completion, false);
    }

    /** receiveCatching: the next element, or a ClosedState once the channel is closed and empty. */
    public final Object receiveCatchingImpl(Continuation completion) {
        return receiveImpl(completion, true);
    }

    private Object closedResult(boolean catching) {
        if (catching) {
            return new ClosedState(getClosedCause());
        }
        throw AbstractChannel.<RuntimeException>sneakyThrow(getRecoverableClosedCause());
    }

    private Object receiveImpl(Continuation completion, boolean catching) {
        ChannelSegment segment = (ChannelSegment) receiveSegmentUpdater.get(this);
        while (true) {
            if (isClosedForReceive()) {
                return closedResult(catching);
            }
            long r = claimReceive();
            long id = r / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (r % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != id) {
                ChannelSegment found = findSegment(id, segment);
                if (found == null) {
                    continue;
                }
                segment = found;
            }
            Object result = updateCellReceive(segment, index, r, null);
            if (result == ChannelSymbols.REFUSED) {
                if (r < getSendersCounter()) {
                    segment.release();
                }
                continue;
            }
            if (result == ChannelSymbols.SUSPENDED) {
                return receiveSuspend(segment, index, r, completion, catching);
            }
            segment.release();
            return result;
        }
    }

    /** The slow path: waits in the cell (or a later one) until a sender or the close resumes it. */
    private Object receiveSuspend(ChannelSegment segment, int index, long r, Continuation completion, boolean catching) {
        CancellableContinuation continuation = CancellableContinuation.getCancellable(Coroutines.intercepted(completion));
        Object waiter = catching ? new ReceiveCatchingWaiter(continuation) : continuation;
        try {
            while (true) {
                Object result = updateCellReceive(segment, index, r, waiter);
                if (result == ChannelSymbols.RESUMED) {
                    continuation.invokeOnCancellation(segment, index);
                    break;
                }
                if (result == ChannelSymbols.SUSPENDED) {
                    // With a waiter given, the cell either takes it or refuses it.
                    throw new IllegalStateException("unexpected");
                }
                if (result != ChannelSymbols.REFUSED) {
                    segment.release();
                    continuation.resume(result, null);
                    break;
                }
                if (r < getSendersCounter()) {
                    segment.release();
                }
                // The cell was refused: the next one is claimed, unless the channel is closed.
                boolean closed = false;
                while (true) {
                    if (isClosedForReceive()) {
                        closed = true;
                        break;
                    }
                    r = claimReceive();
                    long id = r / ChannelSymbols.SEGMENT_SIZE;
                    index = (int) (r % ChannelSymbols.SEGMENT_SIZE);
                    if (segment.id != id) {
                        ChannelSegment found = findSegment(id, segment);
                        if (found == null) {
                            continue;
                        }
                        segment = found;
                    }
                    break;
                }
                if (closed) {
                    resumeClosed(waiter);
                    break;
                }
            }
        } catch (Throwable e) {
            continuation.cancel();
            throw e;
        }
        return continuation.getResult();
    }

    /** tryReceive: the element when one is there now, else a ChannelState (a ClosedState when closed). */
    public final Object tryReceive() {
        ChannelSegment segment = (ChannelSegment) receiveSegmentUpdater.get(this);
        while (true) {
            if (isClosedForReceive()) {
                return new ClosedState(getClosedCause());
            }
            long r = this.receivers;
            if (r >= getSendersCounter()) {
                return new ChannelState();
            }
            if (!receiversCounterUpdater.compareAndSet(this, r, r + 1)) {
                continue;
            }
            long id = r / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (r % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != id) {
                ChannelSegment found = findSegment(id, segment);
                if (found == null) {
                    continue;
                }
                segment = found;
            }
            // The interrupted marker stands in for a waiter: a cell without its element yet is
            // given up, and its sender takes another one.
            Object result = updateCellReceive(segment, index, r, ChannelSymbols.INTERRUPTED_RCV);
            if (result == ChannelSymbols.RESUMED) {
                segment.onSlotCancelled();
                return new ChannelState();
            }
            if (result == ChannelSymbols.REFUSED) {
                if (r < getSendersCounter()) {
                    segment.release();
                }
                continue;
            }
            segment.release();
            return result;
        }
    }

    // --- sending --------------------------------------------------------------------------------

    /**
     * trySend: Unit when the element was stored or handed to a waiting receiver, a ClosedState
     * once the channel is closed. With unlimited capacity a send is never refused otherwise.
     */
    public final Object trySend(Object element) {
        ChannelSegment segment = (ChannelSegment) sendSegmentUpdater.get(this);
        while (true) {
            long status = this.sendersAndCloseStatus;
            if ((status & (CLOSED_BIT | CANCELLED_BIT)) != 0) {
                return new ClosedState(getClosedCause());
            }
            if (!sendersCounterUpdater.compareAndSet(this, status, status + 1)) {
                continue;
            }
            long s = status & SENDERS_COUNTER_MASK;
            long id = s / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (s % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != id) {
                ChannelSegment found = findSendSegment(id, segment);
                if (found == null) {
                    continue;
                }
                segment = found;
            }
            if (updateCellSend(segment, index, element)) {
                return Unit.INSTANCE;
            }
        }
    }

    /** send: as trySend, which never waits; a closed channel throws its send exception. */
    public final Object send(Continuation completion, Object element) {
        if (trySend(element) instanceof ClosedState) {
            throw AbstractChannel.<RuntimeException>sneakyThrow(getSendException());
        }
        return Unit.INSTANCE;
    }

    /** Stores element in its cell or hands it to the receiver waiting there; false when the cell is lost. */
    private boolean updateCellSend(ChannelSegment segment, int index, Object element) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                segment.setElement(index, element);
                if (segment.casState(index, null, ChannelSymbols.BUFFERED)) {
                    return true;
                }
                segment.setElement(index, null);
                continue;
            }
            if (state instanceof LiteralMatcher) {
                // Poisoned, interrupted or closed: another cell is claimed.
                return false;
            }
            if (tryResumeReceiver(state, element)) {
                segment.setState(index, ChannelSymbols.DONE_RCV);
                return true;
            }
            if (segment.getAndSetState(index, ChannelSymbols.INTERRUPTED_RCV) != ChannelSymbols.INTERRUPTED_RCV) {
                segment.onSlotCancelled();
            }
            return false;
        }
    }

    private static boolean tryResume(CancellableContinuation continuation, Object value) {
        Object token = continuation.tryResume(value);
        if (token == null) {
            return false;
        }
        continuation.completeResume(token);
        return true;
    }

    /** Resumes the receiver waiting in a cell with element; false when it was cancelled. */
    private boolean tryResumeReceiver(Object waiter, Object element) {
        if (waiter instanceof ChannelIterator) {
            ChannelIterator iterator = (ChannelIterator) waiter;
            CancellableContinuation continuation = iterator.continuation;
            iterator.continuation = null;
            iterator.state = element;
            return tryResume(continuation, Boolean.TRUE);
        }
        if (waiter instanceof ReceiveCatchingWaiter) {
            return tryResume(((ReceiveCatchingWaiter) waiter).continuation, element);
        }
        return tryResume((CancellableContinuation) waiter, element);
    }

    /** Resumes a receiver waiting in a cell with the close. */
    private void resumeClosed(Object waiter) {
        Throwable cause = getClosedCause();
        if (waiter instanceof ChannelIterator) {
            ChannelIterator iterator = (ChannelIterator) waiter;
            CancellableContinuation continuation = iterator.continuation;
            iterator.continuation = null;
            iterator.state = ChannelSymbols.CLOSED;
            continuation.resumeWith(cause == null ? Boolean.FALSE : ResultUtils.createFailure(cause));
        } else if (waiter instanceof ReceiveCatchingWaiter) {
            ((ReceiveCatchingWaiter) waiter).continuation.resumeWith(new ClosedState(cause));
        } else {
            ((CancellableContinuation) waiter).resumeWith(ResultUtils.createFailure(getRecoverableClosedCause()));
        }
    }

    // --- closing --------------------------------------------------------------------------------

    /** close: closes for sending; the elements already sent can still be received. */
    public final boolean close(Throwable cause) {
        return closeInternal(cause, false);
    }

    /**
     * Closes the channel with cause (cancel: for receiving too, at once); true when this call
     * closed it. The receivers waiting beyond the last sent element are resumed with the close,
     * and the close handler runs.
     */
    public final boolean closeInternal(Throwable cause, boolean cancel) {
        boolean closedByThis = closeCauseUpdater.compareAndSet(this, NO_CLOSE_CAUSE, cause);
        long bits = cancel ? CLOSED_BIT | CANCELLED_BIT : CLOSED_BIT;
        while (true) {
            long status = this.sendersAndCloseStatus;
            if ((status & bits) == bits || sendersCounterUpdater.compareAndSet(this, status, status | bits)) {
                break;
            }
        }
        closeWaitingCells();
        if (closedByThis) {
            invokeCloseHandler();
        }
        return closedByThis;
    }

    /**
     * Marks the cells that no sender will fill as closed (those from the senders counter on, which
     * no longer grows), resuming the receivers waiting there. A receiver waiting for an element
     * that is on its way still gets it.
     */
    private void closeWaitingCells() {
        long from = getSendersCounter();
        long to = this.receivers;
        ChannelSegment send = (ChannelSegment) sendSegmentUpdater.get(this);
        ChannelSegment receive = (ChannelSegment) receiveSegmentUpdater.get(this);
        ChannelSegment segment = send.id < receive.id ? send : receive;
        from = Math.max(from, segment.id * ChannelSymbols.SEGMENT_SIZE);
        for (long cell = from; cell < to; cell++) {
            long id = cell / ChannelSymbols.SEGMENT_SIZE;
            segment = walkTo(id, segment);
            if (segment.id != id) {
                cell = segment.id * ChannelSymbols.SEGMENT_SIZE - 1;
                continue;
            }
            int index = (int) (cell % ChannelSymbols.SEGMENT_SIZE);
            while (true) {
                Object state = segment.getState(index);
                if (state == null) {
                    if (segment.casState(index, null, ChannelSymbols.CLOSED)) {
                        break;
                    }
                    continue;
                }
                if (!(state instanceof LiteralMatcher)) {
                    if (segment.casState(index, state, ChannelSymbols.CLOSED)) {
                        resumeClosed(state);
                        break;
                    }
                    continue;
                }
                break;
            }
        }
    }

    /** Runs the installed close handler once with the close cause, or marks the slot closed. */
    private void invokeCloseHandler() {
        while (true) {
            Object handler = this.closeHandler;
            Object update = handler == null ? ChannelSymbols.closeHandlerClosed : ChannelSymbols.closeHandlerInvoked;
            if (handler == ChannelSymbols.closeHandlerClosed || handler == ChannelSymbols.closeHandlerInvoked) {
                return;
            }
            if (Unsafe2.unsafe.compareAndSwapObject(this, closeHandlerOffset, handler, update)) {
                if (handler != null) {
                    ((ScopeInitializer) handler).invoke(getClosedCause());
                }
                return;
            }
        }
    }

    public final ChannelIterator iterator() {
        return new ChannelIterator(this);
    }

    /** Rethrows any Throwable, checked ones too, without declaring or wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
