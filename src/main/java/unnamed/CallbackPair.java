package unnamed;

/**
 * The two callbacks a comments request reports to: first is told whether it succeeded, second
 * gets the result. Either may be null.
 */
public final class CallbackPair {
    public final ScopeInitializer first;
    public final CommentsInputHandler second;

    public CallbackPair(ScopeInitializer first, CommentsInputHandler second) {
        this.first = first;
        this.second = second;
    }
}
