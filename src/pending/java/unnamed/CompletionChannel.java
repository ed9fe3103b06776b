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
}
