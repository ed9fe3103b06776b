package unnamed;

/**
 * An unlimited channel of the tree's channel copy (AbstractChannel), under the name a store
 * actor's completion handler closes and drains it by (MultiCaseCallback case 7).
 */
public final class CompletionChannel extends AbstractChannel {
    /**
     * Closes the channel with cause; cancel closes it for receiving too, at once. True when this
     * call closed it.
     */
    public final boolean close(Throwable cause, boolean cancel) {
        return closeInternal(cause, cancel);
    }

    /** Receives the next element as a channel result (kotlinx's receiveCatching), suspending while empty. */
    public static Object awaitCompletion(CompletionChannel channel, kotlin.coroutines.Continuation completion) {
        return channel.receiveCatchingImpl(completion);
    }

    /**
     * The suspending leg of receiveCatching once no element waits in the cell (segment, index, r):
     * the receive is taken up again and suspends until an element or the close arrives.
     */
    public final Object run(ChannelSegment segment, int index, long r, kotlin.coroutines.Continuation completion) {
        return receiveCatchingImpl(completion);
    }
}
