/*
 * Runs the per-frame timing of a MorozRideThroughScene, as a WalkLoop that checks for exit. The
 * first time the arena's world x falls inside its screen range, it may schedule the creation of
 * the moroz actor. While ridePending is set and a gift actor exists, it waits for the arena to
 * pass a computed point, plays track-3 animation and arms owner.lastEventTime. A later frame
 * counts that time down and drops the gift. A value of -1 marks each timer as idle, and every
 * frame ends by applying parallax to the owner's sound loop.
 */
package unnamed

import rs.lib.mp.spine.SpineTrackEntry
import yo.lib.mp.gl.landscape.arena.ArenaActor

internal class TimedActivityController(private val owner: MorozRideThroughScene) : WalkLoop() {
    private var activated = false
    private var nextActionMs = -1L

    init {
        toCheckExit = true
    }

    override fun update2(deltaSeconds: Float) {
        super.update2(deltaSeconds)

        if (!activated) {
            val mt = ArenaActor.computeScreenPoint(getArena())
            if (mt.contains(getArena().getWorldX())) {
                activated = true
                // On the road, creation comes after 500 ms if roadOnly is set, and otherwise with
                // a 20% chance. The other levels draw a delay from DelayRange(1000, 5000).
                nextActionMs = when ((owner.getActor() as MorozActor).getLevelId()) {
                    PlaceType.ROAD ->
                        if (owner.roadOnly || RandomGenerator.PROVIDER.nextFloat2() < 0.2f)
                            500L
                        else
                            -1L

                    else -> {
                        val range = DelayRange(1000L, 5000L)
                        Platform.sample(range)
                    }
                }
            }
        }

        if (nextActionMs != -1L) {
            // Elapsed time is truncated to whole milliseconds. For example, at 16 ms a frame, a
            // 500 ms timer reaches -12 after 32 frames and fires.
            nextActionMs -= (deltaSeconds * 1000).toLong()
            if (nextActionMs < 0L) {
                nextActionMs = -1L
                owner.createMorozActor()
            }
        }

        // time to drop a gift
        if (owner.lastEventTime != -1L) {
            owner.lastEventTime -= (deltaSeconds * 1000).toLong()
            if (owner.lastEventTime < 0L) {
                owner.lastEventTime = -1L
                val cursor = owner.landscape ?: throw IllegalStateException("Required value was null.")
                cursor.direction = owner.getActor().direction
                val startPosition = MorozRideThroughScene.startPosition
                val sign = (owner.getActor() as MorozActor).getDirectionSign()
                // The gift starts at the actor's world x plus sign × scale × startPosition x, on
                // the same level and facing the same way as the actor.
                cursor.setWorldPositionXY(
                    Vector2(
                        (owner.getActor() as MorozActor).getWorldX() +
                                (sign * (owner.getActor() as MorozActor).scale * startPosition.components[0]),
                        0.0f
                    )
                )

                cursor.setLevelId((owner.getActor() as MorozActor).getLevelId())
                cursor.runScript(GiftMorozDrop(owner.getActor() as MorozActor))
                owner.landscape = null
            }
        }
        val gift = owner.landscape
        if (gift != null && owner.ridePending) {
            gift.direction = getArena().direction
            val targetTime = SpineTrackEntry.frameToMs(30)
            val morozTime = (owner.getActor() as MorozActor).getSpeed() / 1000f * targetTime
            val snegurkaSign = -getArena().getDirectionSign()
            // The trigger offset is the distance moroz covers in 30 animation frames, minus the
            // owner's soundVolume, plus the scaled gap between startPosition x and 1432.
            val deltaToOrigin = (morozTime - owner.soundVolume) +
                    (getArena().scale * (MorozRideThroughScene.startPosition.components[0] - 1432f))

            // This fires once the arena, shifted back by that offset against its own direction, is
            // past zero along its facing direction.
            if ((getArena().getWorldX() - snegurkaSign * deltaToOrigin) * getArena().getDirectionSign() > 0) {
                owner.ridePending = false
                SpineGaitActor.playAnimation(owner.getActor() as MorozActor, 3, "moroz/snegurka", false, false, 0.0f, 0.0f, 120)
                owner.lastEventTime = targetTime
            }
        }
        owner.getLazyHelper().applyParallax(owner.soundLoop, 3.0f)
    }
}
