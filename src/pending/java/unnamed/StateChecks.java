package unnamed;

public abstract class StateChecks {
    public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions();

    /**
     * Ordinal 0 is never playable and 1 always is; 2 is playable only with no held value and a
     * TargetNode target. Any other ordinal throws.
     */
    public static final boolean isPlayable(StateNode node) {
        int ordinal = node.state.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                ThrowHelpers.throwNoWhenBranchMatched();
                return false;
            }
            return node.holder.value == null && (node.target instanceof TargetNode);
        }
        return true;
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static final void illegalState(String message) {
        fail(message);
    }
}
