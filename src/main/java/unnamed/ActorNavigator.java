package unnamed;

/**
 * The walk target an actor is heading to (Player.navigator); null when none. A script that takes
 * the actor over clears it (GrandpaActivity kind 0).
 */
public final class ActorNavigator {
    public ArenaTarget target;

    public final void setTarget(ArenaTarget target) {
        this.target = target;
    }
}
