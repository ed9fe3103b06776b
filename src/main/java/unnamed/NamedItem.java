package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * A flight along a named animation (the dragonfly's "trail_fly_N", LandscapeStringArrayItem): the
 * animation plays once and, while it plays, the actor is carried the way it faces at speed world
 * units per millisecond (DragonflyLandscape.flyRange); the action ends with the track.
 * finishSignal then dispatches the finished track entry: TaskCallback4 (case 4) reads its duration,
 * so that duration * 1000 * speed is the distance one flight covers.
 * flags (1 on the dragonfly's first flight) is kept as set; nothing reads it yet.
 */
public class NamedItem extends SpineAnimationAction {
    public final float speed;
    public final Signal finishSignal = new Signal(false);
    public int flags;

    public NamedItem(String animationName, float speed) {
        super(animationName, false);
        this.speed = speed;
    }

    /** dt is in seconds (Script.onUpdate passes dt / 1000). */
    @Override
    public void update2(float dt) {
        if (!this.started) {
            ArenaActor actor = getArena();
            float step = this.speed * dt * 1000.0f;
            actor.setWorldX(actor.getWorldX() + DirectionUtils.directionSign(actor.getDirection()) * step);
        }
        super.update2(dt);
    }

    @Override
    public void start2() {
        if (!this.started) {
            SpineTrackEntry entry = this.trackEntry;
            if (entry != null) {
                this.finishSignal.dispatch(entry);
            }
        }
        super.start2();
    }
}
