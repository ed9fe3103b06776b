/*
 * Holds per-view state for an owner and a cache session, taking the current engine scheduler at
 * construction; the constructor fails on a null owner.
 */
package unnamed;

public final class ViewStateHolder {
    public final NpSource owner;
    public final Cache session;
    public CallbackScheduler stage;
    public LoggingErrorHandler callback;
    public boolean attached;

    public ViewStateHolder(NpSource owner, Cache session) {
        owner.getClass();
        this.owner = owner;
        this.session = session;
        this.stage = EngineLocator.current();
    }
}
