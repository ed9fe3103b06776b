/*
 * Moves a ScriptArenaActor's actor over the landscape a frame at a time. applyMovement blends a
 * direction into the stored velocity by the inertia mode and caps its horizontal part by maxSpeed.
 * It then turns the step into a screen-space move scaled by a gait speed picked from the turn
 * angle, and maps the new screen point back to world X and Z through toPoint3D and the arena
 * offset. tick then runs clampToShore, which eases world Z toward 1217 inside a box spanned by
 * three nav-graph nodes. Every time step is capped at 0.1.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaMotion {
    /**
     * applyMovement switches on the ordinal: 0 integrates toward the desired velocity with
     * damping, 1 sets velocity straight to half the desired one.
     */
    public MotionMode inertia;
    /**
     * Only x and z feed the planar speed; y is carried through but never moves the actor.
     */
    public Vector3 velocity;
    public float speedFactor;
    public final ScriptArenaActor host;

    public ArenaMotion(ScriptArenaActor actor) {
        this.host = actor;
        this.inertia = MotionMode.NO_INERTIA;
        this.velocity = new Vector3(0.0f);
        this.speedFactor = 2.0f;
    }

    /**
     * dx is the capped dt times speed, e.g. dt 0.5 and speed 20 give 0.1 * 20 = 2 world units.
     */
    public final void moveAlongX(float dt, float speed) {
        dt = Math.min(dt, 0.1f);
        float dx = dt * speed;
        ArenaActor body = (ArenaActor) this.host.getActor();
        body.setWorldX(body.getWorldX() + dx);
    }

    /**
     * Acts only when nodes 9, 3 and 15 all exist. It then requires that X lies between node 9's x
     * plus 5 and node 3's x, and that Z lies between 1217 and the midpoint of node 15's and node
     * 9's second coords. Inside that box, Z velocity is zeroed and Z decays toward 1217 by exp(-10
     * dt), e.g. dt 0.1 gives factor 0.368, so Z 1227 becomes 1217 + 10 * 0.368 = 1220.68.
     */
    public final void clampToShore(float dt) {
        ScriptArenaActor arena = this.host;
        NavGraph navigationGraph = arena.getNavGraph();
        Integer[] ids = new Integer[]{9, 3, 15};

        // all three nodes must exist
        for (Object id : (Iterable) ArrayUtils.asList(ids)) {
            if (!navigationGraph.nodes.containsKey(((Number) id).intValue())) {
                return;
            }
        }
        Vector2 firstNodePosition = navigationGraph.getNode(9).position;
        Vector2 middleNodePosition = navigationGraph.getNode(3).position;
        Vector2 lastNodePosition = navigationGraph.getNode(15).position;
        if (((ArenaActor) arena.getActor()).getWorldX() > firstNodePosition.coords[0] + 5.0f
                && ((ArenaActor) arena.getActor()).getWorldX() < middleNodePosition.coords[0]
                && ((ArenaActor) arena.getActor()).getWorldZ() < (lastNodePosition.coords[1] + firstNodePosition.coords[1]) / 2.0f
                && ((ArenaActor) arena.getActor()).getWorldZ() > 1217.0f) {
            this.velocity.coords[2] = 0.0f;
            float factor = (float) Math.exp(-dt * 10.0f);
            ((ArenaActor) arena.getActor())
                    .setWorldZ((((ArenaActor) arena.getActor()).getWorldZ() - 1217.0f) * factor + 1217.0f);
        }
    }

    /**
     * The motion's step after the walk has moved the actor (WalkLoop): the actor is kept out of
     * the pond by the shore clamp.
     */
    public final void tick(float dt) {
        clampToShore(dt);
    }

    /** Starts the motion afresh, from rest (the bunny's hop on a tap): the velocity is cleared. */
    public final void start() {
        this.velocity = new Vector3(0.0f);
    }

    /**
     * Swaps in v only when it differs by equals, so an equal vector keeps the current object.
     */
    public final void setVelocity(Vector3 v) {
        if (this.velocity.equals(v)) {
            return;
        } else {
            this.velocity = v;
        }
    }

    /**
     * The 2D direction maps to world x and z, with y held at 0.
     */
    public final void moveByVector(Vector2 direction, float friction, float dt) {
        this.applyMovement(new Vector3(direction.coords[0], 0.0f, direction.coords[1]), friction, dt);
    }

    /**
     * Any non-finite input or intermediate throws through ThrowHelpers and stops the move. The
     * actor's position is only written once every check up to the final world point has passed.
     */
    public final void applyMovement(Vector3 direction, float friction, float dt) {
        if (!direction.isFinite()) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }

        float step = Math.min(dt, 0.1f);

        ScriptArenaActor arena = this.host;
        Vector2 o = arena.getOffsetPosition();
        float[] oc = o.coords;

        Vector3 targetVelocity = new Vector3(0.0f, 0.0f, 0.0f);
        if (!o.isFinite()) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }
        float[] dc = direction.coords;
        float[] tc = targetVelocity.coords;
        // targetVelocity is all zeros, so desired equals direction.
        Vector3 desired = new Vector3(dc[0] + tc[0], dc[1] + tc[1], dc[2] + tc[2]);

        switch (this.inertia.ordinal()) {
            // The new velocity is v + (desired - 0.9 * friction * v) * step. For example, v.x 10,
            // friction 1, desired.x 4 and step 0.1 give 10 + (4 - 9) * 0.1 = 9.5.
            case 0:
                float[] v = this.velocity.coords;
                Vector3 scaled = new Vector3(v[0] * friction, v[1] * friction, v[2] * friction);
                float[] sc = scaled.coords;
                Vector3 damped = new Vector3(sc[0] * 0.9f, sc[1] * 0.9f, sc[2] * 0.9f);
                float[] de = desired.coords;
                float[] dm = damped.coords;
                Vector3 diff = new Vector3(de[0] - dm[0], de[1] - dm[1], de[2] - dm[2]);
                float[] df = diff.coords;
                Vector3 delta = new Vector3(df[0] * step, df[1] * step, df[2] * step);
                float[] cur = this.velocity.coords;
                float[] dl = delta.coords;
                this.setVelocity(new Vector3(cur[0] + dl[0], cur[1] + dl[1], cur[2] + dl[2]));
                break;
            case 1:
                float[] ds = desired.coords;
                // For example, desired (4, 0, 2) gives velocity (2, 0, 1).
                this.setVelocity(new Vector3(ds[0] * 0.5f, ds[1] * 0.5f, ds[2] * 0.5f));
                break;
            default:
                ThrowHelpers.throwNoWhenBranchMatched();
                return;
        }

        if (!this.velocity.isFinite()) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }

        // The cap is applied only when maxSpeed is above about 1, and it scales the stored
        // horizontal velocity.
        if (((ArenaActor) arena.getActor()).maxSpeed > 1.0001f) {
            Vector2 u = new Vector2(this.velocity.coords[0], this.velocity.coords[2]);
            float max1 = ((ArenaActor) arena.getActor()).maxSpeed;
            float[] uc = u.coords;
            float lengthSquared = uc[1] * uc[1] + uc[0] * uc[0];
            // Rescales x and z to length maxSpeed and leaves y alone. For example, maxSpeed 5 and
            // velocity (6, y, 8) give length 10 and k 0.5, so the result is (3, y, 4).
            if (lengthSquared > max1 * max1) {
                float k = max1 / (float) Math.sqrt(lengthSquared);
                uc[0] *= k;
                uc[1] *= k;
                this.setVelocity(new Vector3(uc[0], this.velocity.coords[1], uc[1]));
            }
            if (!this.velocity.isFinite()) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
        }

        // The actor moves only when the offset's x is at most 10000, its y is at least 1e-6, and
        // the planar speed squared is above 1e-6; otherwise the position is left unchanged.
        if (!(oc[0] > 10000.0) && !(oc[1] < 0.000001f)) {
            float[] vu = new Vector2(this.velocity.coords[0], this.velocity.coords[2]).coords;
            float lengthSquared = vu[1] * vu[1] + vu[0] * vu[0];
            if (!(lengthSquared <= 0.000001f)) {
                // next is where the offset would be after one capped step; both points go to
                // screen space so the gait is judged by the on-screen direction.
                Vector2 next = o.plus(new Vector2(this.velocity.coords[0], this.velocity.coords[2]).times(step));
                Vector2 current = arena.worldToScreen(o);
                if (current.isFinite()) {
                    Vector2 target = arena.worldToScreen(next);
                    if (!target.isFinite()) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return;
                    }
                    Vector2 on = target.minus(current);
                    float[] onc = on.coords;
                    lengthSquared = onc[1] * onc[1] + onc[0] * onc[0];
                    // A near-zero screen move leaves the actor where it is.
                    if (!(lengthSquared <= 0.000001f)) {
                        on.normalizeInPlace();
                        if (!on.isFinite()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }
                        float turn;
                        float fullTurn;
                        switch (((ArenaActor) arena.getActor()).animationMode.ordinal()) {
                            case 0:
                                // |on.x| is 1 for a level screen move, giving turn 0 and progress
                                // 0. It is 0 for a vertical move, giving acos(0) * 2 = π and
                                // progress 1.
                                turn = (float) Math.acos(Math.abs(onc[0])) * 2.0f;
                                fullTurn = 3.1415927f;
                                break;
                            case 1:
                                // In this mode the turn comes from the angle the gait reports for
                                // the animation on track 0 at its current time, measured against
                                // 90.
                                SpineTrackEntry trackEntry = ((ArenaActor) arena.getActor()).getTrackEntry(0);

                                if (trackEntry == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                }
                                // A disposed track entry ends the step with no move and no error.
                                if (trackEntry.isDisposed()) return;
                                SpineGaitActor gait = (ArenaActor) arena.getActor();
                                String animationName = trackEntry.getAnimationName();
                                turn = Math.abs(animationName == null ? 0
                                        : gait.getAngleForAnimation(animationName, trackEntry.getTrackTime(), trackEntry.getTrackDuration()));
                                fullTurn = 90.0f;
                                break;
                            default:
                                ThrowHelpers.throwNoWhenBranchMatched();
                                return;
                        }

                        float progress = turn / fullTurn;
                        if (!(Math.abs(progress) <= Float.MAX_VALUE)) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }
                        float s = ((ArenaActor) arena.getActor()).getGaitSpeed();

                        float ur1 = ((ArenaActor) arena.getActor()).trotSpeed;

                        // The first clamp rises from 0 to 1 as progress goes from 0 to 0.5 and
                        // blends toward trotSpeed. The second rises as progress goes from 0.5 to 1
                        // and blends toward runSpeed. For example, progress 0.75 gives factors 1
                        // and 0.5.
                        float as = FloatMath.scaleOffset(ur1, s, Math.min(Math.max((progress - 0.0f) / 0.5f, 0.0f), 1.0f), s);
                        as = FloatMath.scaleOffset(((ArenaActor) arena.getActor()).runSpeed, as,
                                Math.min(Math.max((progress - 0.5f) / 0.5f, 0.0f), 1.0f), as);
                        // The overlay's zScale at the offset's y scales the gait speed to the
                        // actor's depth.
                        float kn = ((ArenaActor) arena.getActor()).landscapeView.requireOverlay().zScale(oc[1]);
                        as = kn * as;

                        float[] vc = new Vector2(this.velocity.coords[0], this.velocity.coords[2]).coords;
                        float velocityLength = (float) Math.sqrt(vc[1] * vc[1] + vc[0] * vc[0]);
                        as = as * velocityLength * arena.getBaseSpeed();
                        if (!(Math.abs(as) <= Float.MAX_VALUE)) {
                            ThrowHelpers.throwIllegalState("speed is infinite");
                            return;
                        }

                        // The screen point moves by the unit direction times step times speed;
                        // toPoint3D lifts it back, and its x and z plus the arena offset become
                        // world X and Z.
                        Vector2 ln = current.plus(on.times(step).times(as));
                        if (!ln.isFinite()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }
                        Vector3 az3 = arena.toPoint3D(ln);
                        if (!az3.isFinite()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }

                        float[] pc = az3.coords;
                        Vector2 world = new Vector2(pc[0], pc[2]).plus(arena.offset);
                        float[] wc = world.coords;
                        if (!world.isFinite()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }

                        ((ArenaActor) arena.getActor()).setWorldX(wc[0]);
                        ((ArenaActor) arena.getActor()).setWorldZ(wc[1]);
                        if (!(Math.abs(((ArenaActor) arena.getActor()).getWorldX()) <= Float.MAX_VALUE)) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }
                        if (!(Math.abs(((ArenaActor) arena.getActor()).getWorldZ()) <= Float.MAX_VALUE)) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return;
                        }
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return;
                }
            }
        }
    }
}
