/*
 * Drives one phase of the grandpa duck's swim as a scene task. Each update2 tick moves the duck
 * through its ArenaMotion: kinds 0 and 1 add no push, and kind 2 pushes toward the target. The
 * task calls finish once the arena's world x reaches or passes duck.swimTimer in the direction of
 * duck.swimSpeed's sign, and kinds 0 and 1 also stop when horizontal speed drops under 0.1.
 * onFinishing writes a new target into those two duck fields, which the checks read, and loops a
 * swimming animation chosen by kind.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DuckSwimState extends ScopedSceneTask {
    public final int kind;
    public final GrandpaDuckSwimmingScript duck;
    public final float speed;
    public final String animationName;

    /**
     * Kind 1 slides with a 250 offset. Any other int, 0 and 2 included, keeps its number but gets
     * 850 and duckSitBack; only the float constructor below gives duckSwim.
     */
    public DuckSwimState(GrandpaDuckSwimmingScript duck, int kind) {
        switch (kind) {
            case 1:
                this.kind = kind;
                this.duck = duck;
                this.speed = 250.0f;
                this.animationName = "duckSlide";
                return;
            default:
                this.kind = kind;
                this.duck = duck;
                this.speed = 850.0f;
                this.animationName = "duckSitBack";
                return;
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return this.animationName;
            case 1:
                return this.animationName;
            default:
                return this.animationName;
        }
    }

    @Override
    public final void onFinishing() {
        GrandpaDuckSwimmingScript grandpaDuckSwimmingScript;
        // The branches differ only in the animation passed to play: swimming_idle2 for kind 0,
        // swimming_idle for 1, swimming otherwise.
        switch (this.kind) {
            case 0:
                grandpaDuckSwimmingScript = this.duck;
                // The new target x is node 18's x plus speed, so a node at 1000 with speed 250
                // gives 1250. swimSpeed is the signed distance from the arena's world x, so from
                // 1100 it is +150, and update2 waits until x rises to 1250.
                grandpaDuckSwimmingScript.swimTimer = grandpaDuckSwimmingScript.getNavigation().getNode(18).position.components[0] + this.speed;
                this.duck.swimSpeed = this.duck.swimTimer - getArena().getWorldX();
                this.duck.getLazySpineController().play(0, "duck/swimming_idle2", true, false);
                return;
            case 1:
                grandpaDuckSwimmingScript = this.duck;
                grandpaDuckSwimmingScript.swimTimer = grandpaDuckSwimmingScript.getNavigation().getNode(18).position.components[0] + this.speed;
                this.duck.swimSpeed = this.duck.swimTimer - getArena().getWorldX();
                this.duck.getLazySpineController().play(0, "duck/swimming_idle", true, false);
                return;
            default:
                grandpaDuckSwimmingScript = this.duck;
                grandpaDuckSwimmingScript.swimTimer = grandpaDuckSwimmingScript.getNavigation().getNode(18).position.components[0] + this.speed;
                this.duck.swimSpeed = this.duck.swimTimer - getArena().getWorldX();
                this.duck.getLazySpineController().play(0, "duck/swimming", true, false);
                return;
        }
    }

    @Override
    public final void update2(float f) {
        switch (this.kind) {
            case 0:
                // Passes a zero vector with factor 0.3; unlike kind 2, this adds no push toward
                // swimTimer.
                duck.getMotion().moveByVector(new Vector2(0.0f), 0.3f, f);
                // Ends on reaching or passing swimTimer in swimSpeed's direction, or when
                // |velocity x| < 0.1. With swimSpeed 0, only the velocity test can end it.
                if (((duck.swimSpeed > 0 && getArena().getWorldX() >= duck.swimTimer) || (duck.swimSpeed < 0 && getArena().getWorldX() <= duck.swimTimer)) || Math.abs(duck.getMotion().velocity.components[0]) < 0.1f) {
                    finish();
                    return;
                }
                return;
            case 1:
                duck.getMotion().moveByVector(new Vector2(0.0f), 0.3f, f);
                if (((duck.swimSpeed > 0 && getArena().getWorldX() >= duck.swimTimer) || (duck.swimSpeed < 0 && getArena().getWorldX() <= duck.swimTimer)) || Math.abs(duck.getMotion().velocity.components[0]) < 0.1f) {
                    finish();
                    return;
                }
                return;
            default:
                ArenaMotion motion = duck.getMotion();
                // Push strength is 1.25 times the actor's animation speed (what animateAndCheck
                // moves by), pointing toward the target;
                // a swimSpeed of 0 gives no push, and this kind then never finishes.
                float signum = duck.getArenaActor().getAnimationProgress() * 1.25f * Math.signum(duck.swimSpeed);
                motion.moveByVector(new Vector2(signum, 0.0f), 2.0f, f);
                // There is no velocity test here, so only crossing the target ends kind 2.
                if (duck.swimSpeed > 0 && getArena().getWorldX() >= duck.swimTimer) {
                    finish();
                    return;
                } else if (duck.swimSpeed < 0 && getArena().getWorldX() <= duck.swimTimer) {
                    finish();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Makes a kind 2 task whose caller-given speed is the offset onFinishing adds to node 18's x.
     */
    public DuckSwimState(GrandpaDuckSwimmingScript duck, float speed) {
        this.kind = 2;
        this.duck = duck;
        this.speed = speed;
        this.animationName = "duckSwim";
    }
}
