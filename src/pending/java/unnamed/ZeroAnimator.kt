package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Animates [velocity] to zero frame by frame.
 */
class ZeroAnimator(spec: MotionSpec) {
    var isAnimating = false
    var velocity = 0f
    val vectorizedSpec = spec.vectorize(Helpers.floatConverter)
    var lastFrameTime = Long.MIN_VALUE
    var currentValue = Zero

    /**
     * Runs frames until [velocity] is close to zero, calling [onFrame] after every frame.
     * [isAnimating], [lastFrameTime] and [currentValue] are reset when the animation ends or fails.
     *
     * @param onValueChange Passed to the frame steps.
     * @param onFrame Lambda invoked after every animation frame.
     */
    suspend fun animateToZero(
        onValueChange: (Float) -> Unit,
        onFrame: () -> Unit
    ) {
        // Only reported; the new run still proceeds and shares the same fields.
        if (isAnimating) {
            ErrorReporter.report("animateToZero called while previous animation is running")
        }

        // With no motion scale in the context, the factor is 1.
        val timeScale = (coroutineContext[MiscUtil.motionScaleKey] as MotionScale?)?.getScaleFactor() ?: 1f

        isAnimating = true
        try {
            // The loop stops once velocity drops below 0.01 in magnitude.
            while (abs(velocity) >= 0.01f) {
                FrameClocks.get(coroutineContext).withFrame(DecayStep(this, timeScale, onValueChange))

                onFrame()

                // A scale of 0 stops after one frame, because otherwise velocity would never
                // decay.
                if (timeScale == 0f) {
                    break
                }
            }
            // Settle the remaining value in one final frame.
            if (abs(velocity) != 0f) {
                FrameClocks.get(coroutineContext).withFrame(AnimatorStep(2, this, onValueChange))
                onFrame()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            currentValue = Zero
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val Zero = AnimatedValue(0.0f)
    }
}
