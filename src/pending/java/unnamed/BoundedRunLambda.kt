/*
 * Sets the animated value's velocity, target and running flag, then runs animateState on a
 * snapshot built from its current state, with an IndexedLambda callback that is given the
 * animatable, the snapshot and a flag. The flag picks the end reason, and endAnimation runs on
 * both the normal and the cancelled path.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [animation] on a copy of the animated value's state and reports whether it stopped at a bound.
 */
class BoundedRunLambda(
    private val animatable: AnimatedValue,
    private val initialVelocity: Any?,
    private val animation: ValueAnimation,
    private val startTimeNanos: Long
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            animatable.state.velocity = animatable.converter.toVector(initialVelocity)
            animatable.targetState.value = animation.targetValue
            animatable.runningState.value = true
            val current = animatable.state
            // The velocity goes in through copyVector, and Long.MIN_VALUE fills the slot after the
            // last frame time.
            val endState = AnimationSnapshot(
                current.converter,
                current.valueState.value,
                copyVector(current.velocity),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning
            )
            val boundReached = BooleanFlag()
            animateState(endState, animation, startTimeNanos, IndexedLambda(animatable, 1, endState, boundReached))
            // The flag is read only after animateState returns, so a callback that set it at any
            // point during the run yields BoundReached.
            val reason = if (boundReached.value) EndReason.BoundReached else EndReason.Finished
            animatable.endAnimation()
            return AnimationOutcome(5, endState, reason)
        } catch (e: CancellationException) {
            animatable.endAnimation()
            throw e
        }
    }
}
