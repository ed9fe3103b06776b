package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * An arena action that plays a looping move animation (a stork's or firefly's "fly_loop") and
 * carries the actor along x to targetX at the speed its script gives for that animation; the
 * action ends there. With targetName "offscreen" and no targetX the target is the edge the actor
 * faces (DispatchingLambda 3 then removes the part). Subclasses hook doStart/doFinish and
 * playSound, which is called once, delay ms after the start (FlyLoopSound's flap).
 * The float argument is kept as volume (FlyLoopSound's comment: "loop volume 0.325";
 * FireflyFlyLoop passes it as a duration); index (-1 at all callers) is kept, unused; update2's
 * dt is in seconds (Script.onUpdate passes dt / 1000) and getSpeedFor is taken as units per second.
 */
public class MoveAction2 extends SpineAnimationAction {
    public final String animationName;
    public final float volume;
    public int index = -1;
    public long delay;
    public float targetX = Float.NaN;
    public String targetName;
    private float soundTimer = -1.0f;
    private boolean ended;

    public MoveAction2(String animationName, float volume) {
        super(animationName, true);
        this.animationName = animationName;
        this.volume = volume;
    }

    @Override
    public String describe() {
        return "move(" + this.animationName + ", targetX=" + this.targetX + ")";
    }

    /** The action begins: the loop plays (super), then doStart. */
    @Override
    public void onFinishing() {
        super.onFinishing();
        this.ended = false;
        doStart();
    }

    /** The action ends: doFinish, then the animation's own end. */
    @Override
    public void start2() {
        if (!this.ended) {
            this.ended = true;
            doFinish();
        }
        super.start2();
    }

    public void doStart() {
        ArenaActor actor = getArena();
        if (Float.isNaN(this.targetX) && "offscreen".equals(this.targetName)) {
            int side = actor.getDirection() == 2 ? 2 : 1;
            this.targetX = ArenaActor.computeEdgeCoordinateDefault(actor, side, 2);
        }
        if (!Float.isNaN(this.targetX)) {
            actor.setDirection(this.targetX >= actor.getWorldX() ? 2 : 1);
        }
        this.soundTimer = this.delay;
    }

    public void doFinish() {
    }

    /** Sound hook, called once delay ms after the start. */
    public void playSound() {
    }

    @Override
    public void update2(float dt) {
        super.update2(dt);
        if (this.ended) {
            return;
        }
        if (this.soundTimer >= 0.0f) {
            this.soundTimer -= dt * 1000.0f;
            if (this.soundTimer < 0.0f) {
                this.soundTimer = -1.0f;
                playSound();
            }
        }
        if (Float.isNaN(this.targetX)) {
            return;
        }
        ArenaActor actor = getArena();
        float x = actor.getWorldX();
        float speed = Math.abs(getCharacter().getSpeedFor(actor.getDirection(), this.animationName));
        float step = speed * dt;
        float left = this.targetX - x;
        if (Math.abs(left) <= step) {
            actor.setWorldX(this.targetX);
            start2();
            return;
        }
        actor.setWorldX(x + Math.signum(left) * step);
    }
}
