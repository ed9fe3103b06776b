package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * The markers of the tree's channel copy (AbstractChannel), kotlinx.coroutines' BufferedChannel
 * symbols: the states a cell goes through, the results of a receive attempt on a cell, the states
 * of the close handler slot, and the number of cells per segment.
 */
public abstract class ChannelSymbols {
    /**
     * Cells per segment; read once when the class loads (kotlinx's
     * "kotlinx.coroutines.bufferedChannel.segmentSize", 32 by default).
     */
    public static final int SEGMENT_SIZE = AppContainer.getSystemPropertyInt(32, 12, "kotlinx.coroutines.bufferedChannel.segmentSize");

    /** No element received yet (an iterator's state between next and hasNext). */
    public static final LiteralMatcher EMPTY = new LiteralMatcher("NO_RECEIVE_RESULT", 9);
    /** The channel is closed: a cell poisoned by the close, or an iterator that saw the close. */
    public static final LiteralMatcher CLOSED = new LiteralMatcher("CHANNEL_CLOSED", 9);
    /** The receiver's waiter is stored in the cell; a sender or the close resumes it. */
    public static final LiteralMatcher RESUMED = new LiteralMatcher("SUSPEND", 9);
    /** The cell cannot be used; the receiver claims another one. */
    public static final LiteralMatcher REFUSED = new LiteralMatcher("FAILED", 9);
    /** No element in the cell yet and no waiter given; the receiver retries the cell with one. */
    public static final LiteralMatcher SUSPENDED = new LiteralMatcher("SUSPEND_NO_WAITER", 9);

    /** Cell states: an element is stored; it was taken; its receiver was cancelled or gave up. */
    public static final LiteralMatcher BUFFERED = new LiteralMatcher("BUFFERED", 9);
    public static final LiteralMatcher DONE_RCV = new LiteralMatcher("DONE_RCV", 9);
    public static final LiteralMatcher INTERRUPTED_RCV = new LiteralMatcher("INTERRUPTED_RCV", 9);
    /** A receiver came before the sender that claimed the cell; that sender uses another cell. */
    public static final LiteralMatcher POISONED = new LiteralMatcher("POISONED", 9);

    /** The close handler slot: closed with no handler, or its handler has run. */
    public static final Symbol closeHandlerClosed = new Symbol("CLOSE_HANDLER_CLOSED");
    public static final Symbol closeHandlerInvoked = new Symbol("CLOSE_HANDLER_INVOKED");
}
