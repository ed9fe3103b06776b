package unnamed;

/**
 * What an arena actor's movement allows, held in ArenaActor.motionState. While an actor holds one,
 * CommandGo and WalkLoop give a hand-tracked actor its angle (turn) animation.
 */
public final class MotionCapabilities {
    /** Whether the actor may walk straight up or down the screen; CommandGo fails a vertical walk when it is false. */
    public boolean allowsVertical;
}
