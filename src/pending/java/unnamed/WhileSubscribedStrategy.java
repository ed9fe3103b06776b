package unnamed;

public final class WhileSubscribedStrategy {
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
        return CommonUtils.appendStringAndChar(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionUtils.joinToString(list, null, null, null, null, 63), ')');
    }
}
