package unnamed;

/**
 * The channel that a producer coroutine (JobWrapper) fronts: the tree's buffered channel copy
 * (AbstractChannel) under the names that JobWrapper passes its calls on with.
 */
public class ChannelBuffer extends AbstractChannel {
    /** tryReceive: the element sent first and not received yet, else a ChannelState. */
    public final Object getValue() {
        return tryReceive();
    }

    /** receive: suspends until an element comes; throws once the channel is closed and empty. */
    public final Object await(Continuation2 continuation) {
        return receive(continuation);
    }

    /** The cause the channel was closed with, or null. */
    public final Throwable getCloseCause() {
        return getClosedCause();
    }

    /** receiveCatching on channel: the element, or a ClosedState once it is closed and empty. */
    public static Object receiveCatching(ChannelBuffer channel, ContinuationImpl2 continuation) {
        return channel.receiveCatchingImpl(continuation);
    }
}
