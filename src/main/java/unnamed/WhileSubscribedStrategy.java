package unnamed;

public final class WhileSubscribedStrategy implements kotlinx.coroutines.flow.SharingStarted {
    /**
     * SharingStarted.WhileSubscribed() with its defaults (stop at once when the last subscriber
     * leaves, never expire the replay cache): START while subscribers are there, STOP after.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow<kotlinx.coroutines.flow.SharingCommand> command(kotlinx.coroutines.flow.StateFlow<Integer> subscriptionCount) {
        return kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE).command(subscriptionCount);
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other, and that matches the constant hashCode below.
        return o instanceof WhileSubscribedStrategy;
    }

    @Override
    public final int hashCode() {
        return Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        CountList list = CollectionUtils2.buildList(new CountList(2));
        // The 63 is passed through to joinToString unchanged.
        return StringConcat.appendAndClose(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionUtils.joinToString(list, null, null, null, null, 63), ')');
    }
}
