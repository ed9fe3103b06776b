package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Animates [velocity] to zero frame by frame.
 */
class ZeroAnimator(spec: androidx.compose.animation.core.AnimationSpec<Float>) {
    var isAnimating = false
    var velocity = 0f
    val vectorizedSpec = spec.vectorize(Float.VectorConverter)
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
        onValueChange: (Float) -> kotlin.Unit,
        onFrame: () -> kotlin.Unit
    ) {
        // Only reported; the new run still proceeds and shares the same fields.
        if (isAnimating) {
            ErrorReporter.report("animateToZero called while previous animation is running")
        }

        // With no motion scale in the context, the factor is 1.
        val timeScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f

        isAnimating = true
        try {
            // The loop stops once velocity drops below 0.01 in magnitude.
            while (abs(velocity) >= 0.01f) {
                withFrameNanos { frameTime -> decayStep(frameTime, timeScale, onValueChange) }

                onFrame()

                // A scale of 0 stops after one frame, because otherwise velocity would never
                // decay.
                if (timeScale == 0f) {
                    break
                }
            }
            // Settle the remaining value in one final frame.
            if (abs(velocity) != 0f) {
                withFrameNanos {
                    onValueChange(velocity)
                    velocity = 0f
                }
                onFrame()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            currentValue = Zero
            isAnimating = false
        }
    }

    /**
     * One frame of the decay: the spec's value at the time since the last frame (scaled by the
     * motion duration scale; a scale of 0 jumps to the end), starting from [velocity] with the
     * last frame's speed ([currentValue]) and heading to zero. The change is given to
     * [onValueChange] as the distance covered in this frame.
     */
    private fun decayStep(frameTime: Long, timeScale: Float, onValueChange: (Float) -> kotlin.Unit) {
        if (lastFrameTime == Long.MIN_VALUE) {
            lastFrameTime = frameTime
        }
        val start = AnimationVector1D(velocity)
        val playTime = if (timeScale == 0f) {
            vectorizedSpec.getDurationNanos(start, Zero, currentValue)
        } else {
            ((frameTime - lastFrameTime) / timeScale).roundToLong()
        }
        val newValue = vectorizedSpec.getValueFromNanos(playTime, start, Zero, currentValue).value
        currentValue = vectorizedSpec.getVelocityFromNanos(playTime, start, Zero, currentValue)
        lastFrameTime = frameTime
        val delta = velocity - newValue
        velocity = newValue
        onValueChange(delta)
    }

    companion object {
        @JvmField
        val Zero = AnimationVector1D(0.0f)
    }
}
