/*
 * Runs one of two kite steps, picked by variant. Rolling up (variant 0) shortens the rope joints
 * over five seconds of elapsedTime, which is kept on the shared KiteRopeController. When that time
 * is reached it tears down the shapes and rope actors, then eases the kite actor onto the arena's
 * centre bone and reports through a flag whether it has settled. On finishing it resets the timer
 * and switches to the stand animation. Showing (any other variant) leaves updates to the parent
 * task, and on finishing makes the kite visible and calls finish().
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class KiteAnimationTask extends ScopedSceneTask {
    public final String name;
    // 0 rolls the kite up, 1 shows it
    public final int variant;
    public final KiteRopeController kite;

    public KiteAnimationTask(KiteRopeController kiteRopeController, int variant) {
        this.variant = variant;
        this.kite = kiteRopeController;
        String str = variant == 1 ? "showKite" : "rollUp";
        this.name = str;
    }

    /**
     * Both cases return the label fixed in the constructor.
     */
    @Override
    public final String describe() {
        int variant = this.variant;

        switch (variant) {
            case 0:
                return this.name;

            default:
                return this.name;
        }
    }

    @Override
    public final void onFinishing() {
        int variant = this.variant;

        switch (variant) {
            case 0: {
                KiteRopeController kiteRopeController = kite;
                // Resetting the shared timer lets a later roll-up start again from full rope
                // length.
                kiteRopeController.elapsedTime = 0.0f;
                rs.lib.mp.spine.SpineObject entity = kiteRopeController.getSpineObject();
                entity.setAnimation(0, "stand", true, false);
                break;
            }

            default: {
                KiteRopeController kiteRopeController2 = kite;
                LandscapeActor actor = kiteRopeController2.kiteActor;
                actor.setVisible(true);
                finish();
                break;
            }
        }
    }


    @Override
    public void update2(float dt) {
        float angle;
        LandscapeActor r;
        int variant = this.variant;

        switch (variant) {
            case 0:
                kite.elapsedTime += dt;
                // Joint length falls linearly from 1 to 0 over five seconds and is clamped: at
                // elapsedTime 2.5 it is 1 − 0.5 = 0.5, and from 5 on it stays 0.
                kite.applyJointLength(1.0f - Math.min(Math.max(kite.elapsedTime / 5f, 0.0f), 1.0f));
                boolean windEnabled = kite.windEnabled;

                // The teardown runs once, because clearing windEnabled on the controller stops it
                // repeating; clearing the local copy lets the easing below start in this same
                // frame.
                if (windEnabled) {
                    if (kite.elapsedTime >= 5f) {
                        kite.jointIds.clear();
                        r = kite.kiteActor;
                        r.removeShape();
                        r = kite.ropeActor;
                        r.removeShape();
                        r = kite.freeRopeActor1;
                        r.removeShape();
                        r = kite.freeRopeActor2;
                        r.removeShape();
                        r = kite.freeRopeActor1;
                        r.setVisible(false);
                        r = kite.freeRopeActor2;
                        r.setVisible(false);
                        r = kite.freeRopeActor1;
                        r.setVisible(false);
                        r = kite.ropeActor;
                        r.setVisible(false);
                        kite.windEnabled = false;
                        windEnabled = false;
                    }
                }


                // The flag is only written once the kite is free of the wind.
                BooleanRef flag = new BooleanRef();

                if (!windEnabled) {
                    float[] vector = ((ArenaActor) kite.getContainer()).getBoneScreenPosition("center_obj").components;
                    // The target angle takes its sign from the arena direction.
                    angle = -Directions.sign(getArena().getDirection()) * 0.6981317f;
                    r = kite.kiteActor;

                    // eases the kite towards the arena centre and its resting angle
                    float x = r.getWorldX();
                    float centerX = vector[0];
                    // Each axis shrinks its offset from the target by exp(−4·dt). At dt 0.016 that
                    // factor is about 0.94, so roughly 6% of the gap closes per frame, independent
                    // of frame length.
                    double dx = (double) (-dt * 4.0f);
                    r.setWorldX((x - centerX) * (float) Math.exp(dx) + centerX);
                    r = kite.kiteActor;

                    float y = r.getWorldY();
                    float centerY = vector[1];
                    r.setWorldY((y - centerY) * (float) Math.exp(dx) + centerY);
                    r = kite.kiteActor;

                    float rotation = r.getRotation();
                    float f = (float) Math.exp(dx);
                    // Wrapping the difference into −180..180 makes the kite turn the short way: a
                    // gap of 340 becomes −20.
                    float diff = (rotation - angle) % (float) 360;

                    if (diff > (float) 180) {
                        diff -= (float) 360;
                    } else if (diff < -180.0f) {
                        diff += (float) 360;
                    }

                    r.setRotation((f * diff + angle) % (float) 360);

                    r = kite.kiteActor;

                    boolean atRest = false;
                    // Settled means within 1 unit of the bone on both axes and rotation within 1
                    // of zero.
                    if (Math.abs(r.getWorldX() - vector[0]) < 1.0f) {
                        r = kite.kiteActor;
                        if (Math.abs(r.getWorldY() - vector[1]) < 1.0f) {
                            r = kite.kiteActor;
                            if (Math.abs(r.getRotation() - 0.0f) < 1.0f) {
                                atRest = true;
                            }
                        }
                    }
                    flag.value = atRest;
                }

                animateAndCheck(dt, new LambdaDispatcher2(flag, 22));

                break;

            default:
                // Showing the kite adds no per-frame work of its own.
                super.update2(dt);
                break;
        }

    }

}
