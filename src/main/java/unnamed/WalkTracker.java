package unnamed;

/**
 * Follows an actor's walk track (MultiActionFunction kind 27): the walk stops once the actor has
 * gone past limit from startX in its facing direction; a NaN limit never stops it.
 */
public abstract class WalkTracker {
    public float limit = Float.NaN;
    public float startX;

    public abstract PhysicsBodyActor getActor();

    public abstract void stop();

    public abstract void continueWalk();
}
