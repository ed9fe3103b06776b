/*
 * Moves a script's actor through 3D world space in one of two ways. With targetPos set, it travels
 * a straight line to that point, timed by a looping Spine animation. Without it, it flies freely
 * along a velocity until the actor crosses the projected screen bounds. onFinishing records the
 * start, starts the animation through playAnimation and, for a target, stretches the path to a
 * whole number of animation loops. update2 then places the actor each tick and calls start2 at the
 * end of the path or on crossing the bounds; start2 resets and clears Spine track 0 before the
 * base class takes over.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public abstract class FlyPathBehavior extends BaseScript {
    /**
     * Distance per unit of time: getLoopDistance multiplies it by durationMs, and free flight
     * multiplies it by dt times 1000.
     */
    public final float speed;

    /**
     * When null, update2 uses the free-flight branch driven by velocity; when set, the path runs
     * from startPos to this point.
     */
    public Vector3 targetPos;

    public Vector3 velocity;

    public EasingBase easing;

    public SpineTrackEntry track;

    /**
     * Added to the track's normalized time in update2, so progress counts finished loops plus the
     * current one.
     */
    public int loopIndex;

    /**
     * Chooses how the path is stretched: true moves startPos back along the line, false only
     * lengthens totalDistance.
     */
    public boolean looping;

    public Vector3 startPos;

    public float travelledDistance;

    public float totalDistance;

    /**
     * NaN leaves free flight without easing; a number turns easing on until travelledDistance
     * reaches it.
     */
    public float maxDuration = Float.NaN;

    /**
     * Stays -1 until onFinishing reads the track duration for a target; getLoopDistance rejects
     * this value.
     */
    public long durationMs = -1L;

    public String animationName;

    public FlyPathBehavior(float speed) {
        super();
        this.speed = speed;
    }

    // The flying actor under the name the subclasses read.
    public final yo.lib.mp.gl.landscape.arena.ArenaActor getActor() {
        return getArena();
    }

    @Override
    public final String describe() {
        return "fly_3d";
    }

    @Override
    public void onFinishing() {
        Vector3 shiftedStart;
        // The start is a copy, so later setWorldPosition calls do not move it.
        startPos = ((ScriptArenaActor) getHost()).getActor().getWorldPosition().copy();
        track = playAnimation();
        if (targetPos != null) {
            Vector3 deltaPos = new Vector3(
                    targetPos.values[0] - startPos.values[0],
                    targetPos.values[1] - startPos.values[1],
                    targetPos.values[2] - startPos.values[2]
            );
            totalDistance = deltaPos.length();
            // Within 0.1 world units the flight ends at once, and onResume is not called in that
            // case.
            if (totalDistance <= 0.1f) {
                start2();
                return;
            } else {
                durationMs = (long) (track.getTrackDuration() * 1000.0f);
                // Example: a 2 s track gives durationMs 2000; with speed 0.1 the loop distance is
                // 200. A 450-unit path leaves 450 % 200 = 50, so tailLen is 150. An exact multiple
                // such as 400 gives tailLen 200, one extra whole loop.
                float tailLen = getLoopDistance() - (totalDistance % getLoopDistance());
                if (looping) {
                    // Move the start back so the path covers a whole number of loops
                    Vector3 oldStart = startPos;
                    Vector3 deltaFullLoop = new Vector3(
                            targetPos.values[0] - oldStart.values[0],
                            targetPos.values[1] - oldStart.values[1],
                            targetPos.values[2] - oldStart.values[2]
                    );
                    // Continuing the example, trimFactor is 150 / 450 = 1/3, so the start moves
                    // back a third of the path along the same line and the new totalDistance is
                    // 600, three loops.
                    float trimFactor = tailLen / totalDistance;
                    Vector3 shiftBack = new Vector3(
                            deltaFullLoop.values[0] * trimFactor,
                            deltaFullLoop.values[1] * trimFactor,
                            deltaFullLoop.values[2] * trimFactor
                    );
                    shiftedStart = new Vector3(
                            oldStart.values[0] - shiftBack.values[0],
                            oldStart.values[1] - shiftBack.values[1],
                            oldStart.values[2] - shiftBack.values[2]
                    );
                    startPos = shiftedStart;
                    Vector3 finalDelta = new Vector3(
                            targetPos.values[0] - startPos.values[0],
                            targetPos.values[1] - startPos.values[1],
                            targetPos.values[2] - startPos.values[2]
                    );
                    totalDistance = finalDelta.length();
                } else {
                    // Without looping the start stays put and only the distance grows to 600, so
                    // the actor reaches targetPos after three full loops, covering the real 450
                    // units in that time.
                    totalDistance += tailLen;
                }
            }
        }
        // Reached by a stretched target path and also when targetPos is null.
        onResume();
    }

    @Override
    public void update2(float dt) {
        StageProjector projector = ((ScriptArenaActor) getHost()).getActor().requireProjector();
        if (targetPos == null) {
            Vector3 vel = velocity;
            if (vel == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            float actualSpeedScale = 1.0f;
            float tickGain = speed;
            float translation = tickGain * dt * 1000.0f;

            // actualSpeedScale is fixed at 1, so each tick adds speed * dt * 1000.
            travelledDistance += translation * actualSpeedScale;
            float time = travelledDistance;
            if (!Float.isNaN(maxDuration)) {
                float fraction = travelledDistance / maxDuration;
                if (fraction < 1.0f) {
                    // While the fraction is below 1 the distance is scaled by the eased fraction;
                    // from 1 on, the raw distance is used.
                    time = travelledDistance * (easing != null ? easing.interpolate(fraction) : fraction);
                }
            }

            Vector3 nextPos = new Vector3(
                    startPos.values[0] + vel.values[0] * time,
                    startPos.values[1] + vel.values[1] * time,
                    startPos.values[2] + vel.values[2] * time
            );
            ((ScriptArenaActor) getHost()).getActor().setWorldPosition(nextPos);

            // Only x and y of the velocity are projected. Projecting the direction and subtracting
            // the projected origin at the actor's depth gives the screen-space direction used in
            // the bounds test.
            Vector2 dir = new Vector2(vel.values[0], vel.values[1]);
            float actualZ = ((ScriptArenaActor) getHost()).getActor().getWorldZ();
            float xMin = projector.worldToScreenX(0.0f, actualZ);
            float yMin = projector.worldToScreenY(0.0f, actualZ);
            Vector2 dragOffset = new Vector2(
                    projector.worldToScreenX(dir.values[0], actualZ) - xMin,
                    projector.worldToScreenY(dir.values[1], actualZ) - yMin
            );
            if (((yo.lib.mp.gl.landscape.arena.ArenaActor) ((ScriptArenaActor) getHost()).getActor()).isCrossingBounds(dragOffset)) {
                start2();
            }
            return;
        }

        // Example: with loop distance 200, totalDistance 600, loopIndex 1 and the track halfway,
        // progress is 1.5, absoluteDist 300 and compute 0.5.
        float progress = track.getTrackTimeNormalized() + loopIndex;
        float absoluteDist = getLoopDistance() * progress;
        float compute = absoluteDist * 1.0f / totalDistance;

        // The normalized time and both distances are recorded as crash keys before failing, so the
        // inputs of the division appear in the report.
        if (Float.isNaN(compute)) {
            CrashlyticsReporter.setCustomKey("tLoop", track.getTrackTimeNormalized());
            CrashlyticsReporter.setCustomKey("loopDistance", getLoopDistance());
            CrashlyticsReporter.setCustomKey("totalDistance", totalDistance);
            ThrowHelpers.throwIllegalState("t is NaN");
            return;
        }

        Vector3 pathLine = new Vector3(
                targetPos.values[0] - startPos.values[0],
                targetPos.values[1] - startPos.values[1],
                targetPos.values[2] - startPos.values[2]
        );
        // Easing reshapes progress only; the position stays on the straight line from startPos to
        // targetPos.
        float factor = easing != null ? easing.interpolate(compute) : compute;
        Vector3 newPos = new Vector3(
                startPos.values[0] + pathLine.values[0] * factor,
                startPos.values[1] + pathLine.values[1] * factor,
                startPos.values[2] + pathLine.values[2] * factor
        );

        if (Float.isNaN(newPos.values[0])) {
            ThrowHelpers.throwIllegalState("pos.x is NaN");
            return;
        }

        ((ScriptArenaActor) getHost()).getActor().setWorldPosition(newPos);
        // Snapping to targetPos removes any overshoot from the last tick before the script ends.
        if (compute >= 1.0f) {
            ((ScriptArenaActor) getHost()).getActor().setWorldPosition(targetPos);
            start2();
        }
    }

    @Override
    public void start2() {
        // Track 0 is the one playAnimation uses, so it is reset and cleared before the base class
        // finishes the script.
        SpineGaitActor.resetTrack(getArena(), 0, 2);
        getArena().clearTrack(0);
        super.start2();
    }

    public final float getLoopDistance() {
        if (durationMs != -1L) {
            // Needs onFinishing to have set durationMs first; the free-flight branch never calls
            // this.
            return (float) durationMs * speed;
        } else {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return 0f;
        }
    }

    /**
     * Subclasses must override this unless animationName is set, or playAnimation throws.
     */
    public String defaultAnimationName() {
        throw new IllegalStateException("Not implemented");
    }

    public final SpineTrackEntry playAnimation() {
        String actual = animationName != null ? animationName : defaultAnimationName();
        // Starts the animation on track 0, then connects an EventAdapter to the entry's event
        // signal before returning the entry.
        SpineTrackEntry entry = SpineGaitActor.playAnimation(getArena(), 0, actual, false, false, 0.0f, 0.0f, 88);
        SignalDispatcher eventDispatcher = entry.getOnEvent();
        EventAdapter adapter = new EventAdapter(this, 21);
        eventDispatcher.connect(adapter);
        return entry;
    }
}
