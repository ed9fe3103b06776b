package unnamed;

/**
 * An event about an actor of the landscape: its type ("disposed", "exit", "ghost", "poiStop", ...)
 * and the actor it is about.
 */
public class DisplayEvent extends EventWrapper {
    public PhysicsBodyActor actor;

    public DisplayEvent(String type, PhysicsBodyActor actor) {
        super(type);
        this.actor = actor;
    }

    @Override
    public Object getTarget() {
        return this.actor;
    }
}
