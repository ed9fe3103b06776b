/*
 * Base type that holds a shared dispatcher and leaves callback attach, detach and session creation
 * to subclasses.
 */
package unnamed;

public abstract class AbstractSchedule {
    public final TaggedDispatcher bindings = new TaggedDispatcher(16);
    public abstract void attach(StateCallbacks callbacks);
    public abstract void detach(StateCallbacks callbacks);
    public abstract LifecycleState createSession();
}
