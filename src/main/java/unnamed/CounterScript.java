package unnamed;

/**
 * A looping walk that counts its steps (one per completed track loop) and ends after maxSteps
 * steps (-1: no limit) or once its walker has gone maxDistance past startX along its facing (NaN:
 * no limit); otherwise it advances to the next step.
 */
public abstract class CounterScript {
    public int stepCount;
    public int maxSteps;
    public float maxDistance;
    public float startX;

    public abstract PhysicsBodyActor getWalker();

    public abstract void complete();

    public abstract void advance();
}
