/*
 * Drives one digging phase of a DiggingScene, and kind chooses the mode. With kind 0 it plays the
 * hole-digging animation once, keeps the oil jet actor pinned just above the digger, and lets
 * amount pick which completion handler runs. Any other kind loops the digging walk animation,
 * moves the digger sideways in its facing direction, and finishes after covering amount units of X
 * or after 180 elapsed seconds. The start X that onFinishing records is what update2 measures
 * progress against each frame.
 */
package unnamed;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DigTask extends ScopedSceneTask {
    public final int kind;
    public final DiggingScene scene;
    public final int amount;
    public final String name;

    public DigTask(DiggingScene diggingScene, int amount, int kind) {
        this.kind = kind;
        this.scene = diggingScene;
        this.amount = amount;
        // Only kind 1 gets a name carrying amount between "digs(" and ")"; every other kind
        // reports itself as digDeep.
        if (kind == 1) {
            this.name = StringConcat.concatInt(amount, "digs(", ")");
        } else {
            this.name = "digDeep";
        }
    }

    @Override // unnamed.ScopedSceneTask
    public final void onFinishing() {
        if (this.kind == 0) {
            SpineTrackEntry entry = this.scene.getAnimationState().setAnimation(0, "diging/dig_hole", false, false);
            if (entry == null) {
                Errors.illegalState("Required value was null.");
                return;
            }
            this.scene.setCurrentTrack(entry);
            PhysicsBodyActor physicsBodyActor = this.scene.oilJet;
            if (physicsBodyActor != null) {
                physicsBodyActor.setDirection(getActor().getDirection());
            }
            SpineGaitActor spineGaitActor = this.scene.oilJet;
            SpineObject spineObject = spineGaitActor != null ? spineGaitActor.spineObject : null;
            if (spineObject != null) {
                spineObject.setDefaultMix(0.0f);
            }
            ArenaActor arenaActor = this.scene.oilJet;
            if (arenaActor != null) {
                SpineGaitActor.playAnimation(arenaActor, 0, "dig_hole", false, false, 0.0f, 0.0f, 120);
            }
            // the hole variant decides which follow-up runs once the animation completes
            int amount = this.amount;
            if (amount == 0) {
                entry.getOnComplete().add(new SpineEventHandler2(this.scene, 1));
            } else if (amount == 1) {
                entry.getOnComplete().add(new SpineEventHandler2(this.scene, 2));
            } else if (amount == 2) {
                entry.getOnComplete().add(new SpineEventHandler2(this.scene, 3));
            } else if (amount == 3) {
                // An amount outside 0 to 3 leaves the track entry without any completion handler.
                entry.getOnComplete().add(new SpineEventHandler2(this.scene, 4));
            }
            return;
        }
        // The start X is recorded before the loop animation begins, because update2 measures
        // covered distance from it.
        this.scene.startPoint = this.scene.getPoint();
        SpineTrackEntry entry = this.scene.getAnimationState().setAnimation(0, "diging/dig", true, false);
        if (entry != null) {
            this.scene.setCurrentTrack(entry);
            return;
        }
        Errors.illegalState("Required value was null.");
    }

    @Override // unnamed.ScopedSceneTask
    public final void update2(float f) {
        if (this.kind == 0) {
            ArenaActor arenaActor = this.scene.oilJet;
            if (arenaActor != null) {
                arenaActor.setVisible(true);
            }
            PhysicsBodyActor physicsBodyActor = this.scene.oilJet;
            if (physicsBodyActor != null) {
                physicsBodyActor.setWorldX(getActor().getWorldX());
            }
            PhysicsBodyActor physicsBodyActor2 = this.scene.oilJet;
            if (physicsBodyActor2 != null) {
                // The jet shares the digger's X and Z but sits 4 units higher in Y, and it is
                // re-applied every frame so it follows the digger.
                physicsBodyActor2.setWorldY(getActor().getWorldY() + 4.0f);
            }
            ArenaActor arenaActor2 = this.scene.oilJet;
            if (arenaActor2 != null) {
                arenaActor2.setWorldZ(getActor().getWorldZ());
            }
            animateAndCheck(f, new SwitchTask2(27, this, new DispatchingTask(8, this.scene, this)));
            return;
        }
        int sign = DirectionUtils.directionSign(this.scene.getDirection2());
        float progress = ((ArenaActor) this.scene.getActor()).getAnimationProgress();
        // Positive animation progress moves at the animator's speed factor; zero or negative
        // progress uses a fixed 6.0.
        float speed = progress > 0.0f ? this.scene.getLazyAnimator().speedFactor : 6.0f;
        // The direction sign flips the horizontal step, so progress 0.5 with sign -1 gives the
        // vector (-0.5, 0).
        this.scene.getLazyAnimator().moveByVector(new Vector2(progress * sign, 0.0f), speed, f);
        float distance = Math.abs(getActor().getWorldX() - this.scene.startPoint.coords[0]);
        // The absolute difference counts movement either way, so start X 100, current X 112 and
        // amount 10 give distance 12 >= 10 and the task finishes.
        if (this.scene.getElapsedSeconds() > 180.0f || distance >= this.amount) {
            finish();
        }
    }

    // The digging actor under the name this task reads.
    public final ArenaActor getActor() {
        return getArena();
    }

    @Override // unnamed.ScopedSceneTask
    public final String describe() {
        return this.name;
    }
}
