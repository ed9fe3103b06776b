/*
 * Brings a walking arena actor to a stop. onFinishing picks a stop animation, starts it and
 * records the actor's start position and walk direction. update2 then moves the actor each frame
 * until that animation completes, places it at its end position and finishes. For depth walkers
 * moving off the horizontal, onFinishing also derives a target position from the gait's pivot
 * table, and update2 interpolates depth toward it. With exact set, the actor is pulled to dst's x
 * and its velocity zeroed. A trimFactor other than NaN shortens the stop animation and then holds
 * its last pose.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class StopWalkCommand extends BaseScript {

    /**
     * When true, the stop ends on dst's x. For actors that are not step-based, completion also
     * waits until the actor is within 1 unit of that x.
     */
    public final boolean exact;
    public final Vector2 dst;
    /**
     * NaN plays the stop animation in full. Other values should lie in 0 to 1, where asin(1 - 2 *
     * trim) is defined.
     */
    public final float trimFactor;
    public final String description;

    public StopWalkCommand() {
        // Not exact, with the origin as destination and a NaN trim, so the stop animation plays in
        // full.
        this(false, new Vector2(0.0F, 0.0F), Float.NaN);
    }

    /**
     * World XZ position when the stop began. update2 measures end offsets and depth interpolation
     * from it.
     */
    public Vector2 startPos;

    public StopWalkCommand(boolean exact, Vector2 dst, float trimFactor) {
        this.exact = exact;
        this.dst = dst;
        this.trimFactor = trimFactor;
        StringBuilder sb = new StringBuilder();
        sb.append("stopWalk(isExact=");
        sb.append(exact);
        sb.append(", dst=");
        sb.append(dst);
        sb.append(", trimFactor=");
        sb.append(trimFactor);
        sb.append(")");
        this.description = sb.toString();
        // At slowdown 1, update2 applies no extra x drift and uses end offsets unscaled.
        this.direction = 1;
        this.slowdown = 1.0f;
    }

    /**
     * Entry of the stop animation. update2 stops it on completion unless it is already disposed.
     */
    public SpineTrackEntry track;

    /**
     * Holds the actor's walk direction captured at setup. It selects depth animation names and the
     * move axis.
     */
    public int leg;

    /**
     * Stays null unless a depth walker stopping in a non-horizontal direction finds a pivot offset
     * in its gait table.
     */
    public Vector2 targetPos;

    /**
     * Opposite of the leading leg for step-based actors. It is mirrored before looking up end
     * animations, end times and hand tracks.
     */
    public int direction;

    public float slowdown;

    @Override
    public final String describe() {
        return this.description;
    }

    @Override
    public final void onFinishing() {
        // pick the right stop animation
        ScriptArenaActor c = this.getCharacter();
        ArenaActor a = (ArenaActor) c.getActor();
        String out = null;
        // Direction and position are captured before any animation starts, because update2 reads
        // them until the stop completes.
        this.leg = a.getWalkDirection();
        this.startPos = a.getWorldPositionXZ();
        if (a.stepBased) {
            int dir = ((ArenaActor) c.getActor()).getLeadingLeg();
            // A leading leg of 0 counts as undefined. It is logged and replaced by 2, whose
            // opposite becomes direction.
            if (dir != 0) {
                dir = ((ArenaActor) c.getActor()).getLeadingLeg();
            } else {
                DebugLog.report("CommandStopMode, leadingLeg undefined for " + a.getName());
                dir = 2;
            }
            this.direction = Engine.opposite(dir);
            // For step-based actors the names are tried in this order: a depth-specific end name
            // for walk gaits, then end_ plus the mirrored direction in lower case (mirrored 2
            // gives end_right), then plain end. If none exists, a failure is reported and setup
            // stops.
            out = a.resolveAnimationName("end");

            if ("walk".equals(a.getGaitName())) {
                if (a.walksInDepth) {
                    out = a.resolveAnimationName(DirectionUtils.getAnimationName(this.leg) + "_end");
                }
            }

            if (!c.getSpineObject().getState().hasAnimation(out)) {
                int lookDir = a.mirrorForDirection(this.direction);
                String dirStr;
                switch (lookDir) {
                    case 1:
                        dirStr = "LEFT";
                        break;
                    case 2:
                        dirStr = "RIGHT";
                        break;
                    case 3:
                        dirStr = "UP";
                        break;
                    case 4:
                        dirStr = "DOWN";
                        break;
                    default:
                        dirStr = "UNDEFINED";
                        break;
                }
                String dirStr1 = dirStr.toLowerCase(Locale.ROOT);
                out = a.resolveAnimationName("end_" + dirStr1);
            }

            if (!c.getSpineObject().getState().hasAnimation(out)) {
                out = a.resolveAnimationName("end");
            }

            if (!c.getSpineObject().getState().hasAnimation(out)) {
                Preconditions2.fail("animation not found, name=" + out + ", actor=" + a.getName());
                return;
            }

            // Only depth walkers stopping in a non-horizontal direction get a target. The pivot
            // for the mirrored leading leg, multiplied component-wise by the direction vector,
            // becomes the line end offset.
            if (a.walksInDepth) {
                if (!DirectionUtils.isHorizontal(this.leg)) {
                    NamedIndexSet lookupTable = (NamedIndexSet) a.getCurrentGait();
                    StageProjector look = a.requireProjector();
                    // shift the start position by the line end offset in screen space
                    int i = this.leg;
                    int direction = a.mirrorForDirection(a.getLeadingLeg());
                    LineDirection moveAxis = DirectionUtils.getMoveAxis(i);
                    Face viewSide = DirectionUtils.getViewSide(i);
                    Map map = lookupTable.lookup;
                    // A missing level at any step of the lookup (table, move axis or view side)
                    // leaves lineEnd null and targetPos unset.
                    Map map2 = map != null ? (Map) map.get(moveAxis) : null;
                    LegPair pivotLookup = map2 != null ? (LegPair) map2.get(viewSide) : null;
                    Vector2 lineEnd;
                    if (pivotLookup != null) {
                        Vector2 lineEndModel = (Vector2) pivotLookup.getLeg(direction);
                        Vector2 directionVector = DirectionUtils.getDirectionVector(i);
                        lineEnd = lineEndModel.timesComponents(directionVector);
                    } else {
                        lineEnd = null;
                    }
                    if (lineEnd != null) {
                        // The offset is scaled by the actor's z scale and the projector's scale
                        // before it is added in screen space.
                        lineEnd = lineEnd.times(a.getZScale()).scaleBy(look.getScale());
                        // find the arena point that matches the shifted screen point
                        this.targetPos = look.unproject(look.project(this.startPos).plus(lineEnd));
                    }
                }
            }
        }
        // When the step-based checks leave out null, the candidates are tried in order and the
        // first one the skeleton has is used.
        if (out == null) {
            String[] candidates = new String[]{
                    a.resolveAnimationName("stop"),
                    a.resolveAnimationName("end"),
                    a.resolveAnimationName("end_left"),
                    a.resolveAnimationName("end_right"),
                    a.resolveAnimationName(a.getGaitName() + "_stop"),
                    a.resolveAnimationName(a.getGaitName() + "_finish"),
            };
            // search through variants, find one that is available
            for (String it : candidates) {
                if (c.getSpineObject().getState().hasAnimation(it)) {
                    out = it;
                    break;
                }
            }
        }
        // Players get one more try with their gait name plus _end, which is kept only if that
        // animation exists.
        if (out == null && a instanceof Player) {
            out = a.resolveAnimationName(((Player) a).getGaitName() + "_end");
            if (!c.getSpineObject().getState().hasAnimation(out)) {
                out = null;
            }
        }
        // With no usable animation, the error is logged and the script finishes at once.
        if (out == null) {
            MpLoggerKt.severe(c.getActor().getName() + " CommandStopMove.set() Can't find animation to stop walking");
            this.finish();
            return;
        }
        final float trim = this.trimFactor;
        if (!Float.isNaN(trim)) {
            // With a trim, the stop animation is requested twice on track 0. The first entry has
            // its duration cut by stopAt and becomes track. The second mixes in over 0.25 and has
            // its time set to its own duration, so it sits at its end.
            SpineTrackEntry t1 = c.getLazySpineController().playAnimation(0, new AnimationRequest(out, false, false, false, 0.0f, 0.0f, 0.0f, false, 248));
            if (t1 != null) {
                // Inverse of the smoothstep curve: it returns the normalized time where the eased
                // curve reaches trim. For example, trim 0.5 gives asin(0)/3 = 0, and 0.5 -
                // sin(0) = 0.5.
                float stopAt = 0.5f - (float) Math.sin((float) Math.asin(1.0f - trim * 2) / 3.0f);

                // Trim 0 gives asin(1)/3 = pi/6 and 0.5 - 0.5 = 0, a zero duration. Trim 1 gives
                // 0.5 + 0.5 = 1, the full duration.
                t1.setTrackDuration(t1.getTrackDuration() * stopAt);

                this.track = t1;

                SpineTrackEntry t2 = c.getLazySpineController().playAnimation(0, new AnimationRequest(out, false, true, false, 0.0f, 0.0f, 0.0f, false, 248));
                if (t2 != null) {
                    t2.setMixDuration(0.25f);
                    t2.setTrackTime(t2.getTrackDuration());
                }
            } else {
                Preconditions2.fail("Required value was null.");
            }
        } else {
            // Without a trim, step-based actors play through the lazy controller and pass
            // slowdown, with NaN instead of 0 in the sixth argument for the actor named dog. Other
            // actors play on their first named track.
            if (a.stepBased) {
                c.getLazySpineController().playAnimation(0, new AnimationRequest(out, false, false, false, 0f,
                        "dog".equals(a.getName()) ? Float.NaN : 0f, slowdown, false, 156));
            } else {
                ScriptArenaActor.playAnimation(c, ((ArenaActor) c.getActor()).trackNames[0], out, false);
            }
            Scene context = ((ArenaActor) c.getActor()).overrideHolder;
            // inJump is true when an override holder exists and its source is non-null.
            boolean inJump = (context != null ? (ConstantBoolean) context.source : null) != null;

            // Hand-tracked actors with a visible gait that are not in a jump also play a hand end
            // animation on track 1, when the skeleton has it. Its name comes from the mirrored
            // direction and the hand skin, so mirrored 1 gives tracks/hand/end_left/ plus the
            // skin.
            if (a instanceof HandTrackedArenaActor && a.getCurrentGait().visible && !inJump) {

                int dir = a.mirrorForDirection(this.direction);
                String dirStr;
                switch (dir) {
                    case 1:
                        dirStr = "LEFT";
                        break;
                    case 2:
                        dirStr = "RIGHT";
                        break;
                    case 3:
                        dirStr = "UP";
                        break;
                    case 4:
                        dirStr = "DOWN";
                        break;
                    default:
                        dirStr = "UNDEFINED";
                        break;
                }
                String dirStr1 = dirStr.toLowerCase(Locale.ROOT);
                String trackName = "tracks/hand/end_" + dirStr1 + "/" + ((HandTrackedArenaActor) a).getHandSkin();
                if (a.spineObject.getState().hasAnimation(trackName)) {
                    c.getLazySpineController().playAnimation(1, new AnimationRequest(trackName, false, false, false, 0.0f, 0.0f, 0.0f, false, 220));
                }
            }

            // Without a trim, track is taken from the actor's track 0 entry after playing, and a
            // missing entry is reported as a failure.
            SpineTrackEntry current = ((ArenaActor) c.getActor()).trackEntries[0];
            if (current != null) {
                this.track = current;
            } else {
                Preconditions2.fail("Required value was null.");
            }
        }
    }

    @Override
    public final void update2(float dt) {
        ScriptArenaActor c = this.getCharacter();
        ArenaActor a = (ArenaActor) c.getActor();

        // Side of dst the actor is on before this frame's move. A later sign change means it
        // crossed dst.
        float sign = Math.signum(a.getWorldX() - this.dst.components[0]);
        float speed = a.getSpeed();
        // Friction is the motion's speed factor while the actor moves faster than 1e-8, and 6
        // otherwise.
        float friction = speed > 1.0E-8F ? c.getMotion().speedFactor : 6.0F;
        Vector2 acc = a.getDirectionVector().times(speed);

        SpineTrackEntry entry = a.trackEntries[0];
        if (entry != null) {
            boolean ready = false;
            // ready is set once the entry's current frame reaches the gait's maxWidth. It
            // suppresses this frame's x motion in both branches.
            Integer maxFrameToApply = ((ArenaActor) c.getActor()).getCurrentGait().maxWidth;
            if (maxFrameToApply != null) {
                if (entry.getCurrentFrame() >= maxFrameToApply) {
                    ready = true;
                }
            }
            if (a.stepBased) {
                FloatRange endTimes = a.getCurrentGait().endTime;
                Float maxValue = null;
                if (endTimes != null) {
                    maxValue = endTimes.get(a.mirrorForDirection(this.direction));
                }

                // With a slowdown other than 1, step-based actors drift along x by (1 - slowdown)
                // times startU. For example, an end offset of 30, a base of 2, a direction sign of
                // 1 and a slowdown of 0.5 give startU 15 and a drift argument of 7.5.
                if (maxValue != null && this.slowdown != 1.0f && !ready) {
                    float base = entry.getTrackDuration();
                    if (maxFrameToApply != null) {
                        base = entry.getTrackDuration() * (float) maxFrameToApply.intValue() / entry.getFrameCount();
                    }

                    float startU = maxValue * (float) Engine.directionSign(a.getDirection()) / base;
                    c.getMotion().moveAlongX(dt, (1.0F - this.slowdown) * startU);
                }

                float u = entry.getTrackTimeNormalized();
                if (maxFrameToApply != null) {
                    // With maxWidth set, progress is the frames past maxWidth over the frames left
                    // after maxWidth, so it stays 0 until that frame and reaches 1 at the track's end.
                    u = (float) Math.max(0, entry.getCurrentFrame() - maxFrameToApply) / (float) (entry.getFrameCount() - maxFrameToApply);
                }

                // While the track runs, depth is interpolated linearly from start y to target y by
                // u, so u = 0.5 puts it halfway.
                if (this.targetPos != null && !entry.isComplete()) {
                    float targetY = this.targetPos.components[1];
                    float startY = this.startPos.components[1];
                    a.setVirtualWorldZ(startY + (targetY - startY) * u);
                }
            } else if (!ready) {
                c.getMotion().moveByVector(acc, friction, dt);
            }

            // Completion needs the track to be complete. For exact stops of actors that are not
            // step-based, it also needs x within 1 of dst. An exact completion snaps x and zeros
            // all three velocity components.
            boolean completeY = entry.isComplete();
            completeY = completeY && (a.stepBased || !this.exact || Math.abs(a.getWorldX() - this.dst.components[0]) < 1.0F);
            if (completeY && this.exact) {
                a.setWorldX(this.dst.components[0]);
                c.getMotion().velocity.values[0] = 0.0f;
                c.getMotion().velocity.values[1] = 0.0f;
                c.getMotion().velocity.values[2] = 0.0f;
            }

            if (completeY) {
                a = (ArenaActor) c.getActor();
                label105 : {
                    // Depth walkers off the horizontal move to targetPos when one was found and
                    // clear the virtual z. Other actors with end times are placed at start x plus
                    // the signed end offset divided by slowdown (start 100, offset 30, sign -1,
                    // slowdown 1 gives 70). Actors without end times are marked stopped.
                    if (a.walksInDepth && !DirectionUtils.isHorizontal(this.leg)) {
                        if (this.targetPos != null) {
                            a.setWorldPositionXZ(this.targetPos);
                            a.setVirtualWorldZ(Float.NaN);
                        }
                        a.setPhase(-1);
                        break label105;
                    }

                    FloatRange endPositions = a.getCurrentGait().endTime;
                    if (endPositions != null) {
                        a.setPhase(-1);

                        float startX = this.startPos.components[0];
                        float endX = (float) Engine.directionSign(a.getDirection()) * ((Number) endPositions.get(a.mirrorForDirection(this.direction))).floatValue() / this.slowdown;
                        a.setWorldX(startX + endX);
                    } else {
                        a.isStopped = true;
                    }
                }

                // The stop track is stopped if still live, track 0 is emptied for visible gaits,
                // and a run gait falls back to walk.
                if (!this.track.isDisposed()) {
                    this.track.stop();
                }

                if (a.getCurrentGait().visible) {
                    a.setEmptyTrack(0.0F, 1);
                }

                if ("run".equals(a.getGaitName())) {
                    a.setGaitName("walk");
                }

                // finish is called only when isStopped is set. Otherwise a failure is reported and
                // the script does not finish.
                if (!a.isStopped) {
                    Preconditions2.fail("Check failed.");
                    return;
                }

                this.finish();
            }

            if (this.exact) {
                if (!a.stepBased) {
                    // ease the actor towards the destination, faster as the animation advances
                    float time = entry.getTrackTimeNormalizedClamped();
                    // The rate grows as 6 * t * t, giving 0 at the start, 1.5 halfway and 6 at the
                    // end, so the pull toward dst strengthens as the animation advances.
                    float request = 6.0f * time * time;
                    float startX = a.getWorldX();
                    float endX = this.dst.components[0];
                    // The remaining gap decays by e^(-dt * rate). With rate 6 and dt 0.1 about 55%
                    // of the gap remains, and x velocity is passed through scaleOffset with the
                    // same factor.
                    double eDtRq = Math.exp(-dt * request);
                    a.setWorldX((startX - endX) * (float) eDtRq + endX);
                    Vector3 z0 = c.getMotion().velocity;
                    float z = c.getMotion().velocity.values[0];
                    z0.values[0] = FloatMath.scaleOffset(z, 0.0F, (float) eDtRq, 0.0F);
                    // If the actor crossed dst this frame, it is placed on dst and its velocity is
                    // zeroed.
                    if (sign != Math.signum(a.getWorldX() - this.dst.components[0])) {
                        a.setWorldX(this.dst.components[0]);
                        c.getMotion().velocity.values[0] = 0.0f;
                        c.getMotion().velocity.values[1] = 0.0f;
                        c.getMotion().velocity.values[2] = 0.0f;
                    }
                }
            }
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }
}
