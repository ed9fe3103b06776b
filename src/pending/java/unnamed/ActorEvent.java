package unnamed;

/**
 * An event about an actor: the actor that entered or left a street area, or the target of an
 * arena interaction request or response.
 */
public final class ActorEvent extends EventWrapper {
    public Actor actor;

    public ActorEvent(String type) {
        super(type);
    }

    /**
     * The form with the default-argument mask of the callers at the end.
     */
    public ActorEvent(String type, Object target, int mask) {
        super(type);
        setTarget(target);
    }
}
