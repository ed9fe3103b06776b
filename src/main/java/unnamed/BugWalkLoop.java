package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The bug's walk (BugLandscapePart.onThink), the crawling twin of the butterfly's FireflyFlyLoop:
 * it walks walkDistance units the way the bug faces and ends there, or, with a NaN distance, walks
 * off screen (the part then ends the bug, DispatchingLambda 3).
 */
public final class BugWalkLoop extends MoveAction2 {
    public final BugLandscapePart bug;
    /** How far to walk before stopping; NaN walks off screen. */
    public float walkDistance = Float.NaN;

    public BugWalkLoop(BugLandscapePart bug, float speed) {
        super("walk", speed);
        this.bug = bug;
    }

    @Override
    public final void doStart() {
        ArenaActor actor = getArena();
        if (Float.isNaN(this.walkDistance)) {
            this.targetName = "offscreen";
        } else {
            this.targetX = actor.getWorldX() + DirectionUtils.directionSign(actor.getDirection()) * this.walkDistance;
        }
        super.doStart();
    }
}
