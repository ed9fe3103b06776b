package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

// Coroutine to animate smoothly to the target scroll position while maintaining clamped speed
class SnapScrollCoroutine(
    val target: Ref.FloatRef,
    val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    val draggingState: Ref.ObjectRef<MouseWheelScrollDelta>,
    val threshold: Float,
    val scrollable: ImportLandscapeController,
    val speed: Float,
    val animationSpec: ScrollingLogic
) : suspend (EdgeStretchHandler) -> kotlin.Unit {
    override suspend fun invoke(scrollScope: EdgeStretchHandler) {
        // Continuously animate while updating target
        val running = Ref.BooleanRef()
        running.element = true
        while (running.element) {
            running.element = false // Reset flag for each loop iteration
            val remainingDistance = target.element - animationState.element.value
            // When dragging asks for immediate application or the gap is under threshold, the
            // whole gap is applied at once below.
            if (!draggingState.element.shouldApplyImmediately && !(abs(remainingDistance) < threshold)) {
                // Apply initial jump first
                val first = threshold * sign(remainingDistance)
                scrollable.scrollBy(scrollScope, first)
                // Keep internal states in sync
                val current = animationState.element
                // The jump went straight to the scrollable, so the animation state must record it
                // or the next gap would count it twice.
                animationState.element = current.copy(value = current.value + first)

                // Recalculate remaining distance and animation duration after initial jump
                val secondRemainingDistance = abs(target.element - animationState.element.value)
                // Duration is distance over speed, capped at 100 ms; e.g. 120 left at speed 2
                // gives 60 ms.
                val animationDurationMs = ((secondRemainingDistance / speed).roundToInt()).coerceAtMost(100)

                // Now perform animation for the rest
                val state = animationState.element
                val currentTarget = target.element
                // The check may set running, which asks for one more pass of the outer loop.
                val completionCheck = RetargetCheck(scrollable, draggingState, target, animationSpec, running)
                val previousValue = Ref.FloatRef()
                previousValue.element = state.value

                val spec = tween<Float>(animationDurationMs, 0, LinearEasing)
                state.animateTo(currentTarget, spec, true, ScrollStepCallback(previousValue, scrollable, scrollScope, completionCheck))

                // Settle in the time left of the 50 ms budget unless another pass was already requested
                if (!running.element) {
                    // Settling gets 50 ms minus the animation time, so this budget goes negative
                    // once the animation ran past 50 ms.
                    running.element = ImportLandscapeController.decay(scrollable, draggingState, target, animationSpec, animationState, 50L - animationDurationMs)
                }
            } else {
                scrollable.scrollBy(scrollScope, remainingDistance)
                // The decay result decides whether the loop runs again.
                running.element = ImportLandscapeController.decay(scrollable, draggingState, target, animationSpec, animationState, 50L)
            }
        }
    }

}
