package unnamed;

/**
 * The host whose observations an EnabledChecker refreshes (FunctionDispatcher.REFRESH_OBSERVATIONS):
 * its disposed flag, the tracked entries, the observed block, and the session state that tells
 * when the checker counts as cancelled.
 */
public abstract class ObserverHost {
    public boolean isDisposed;
    public ObjectChunkArrays p;
    public ScopeInitializer block;

    public abstract SessionState getSessionState();

    public abstract void remove(ObjectChunkArrays entry);

    public abstract void observe(EnabledChecker checker, long constraints, long offset);

    public interface SessionState {
        boolean isReady();
    }
}
