package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * The mouse wheel scroll step that ImportLandscapeController.dispatchWheelScroll runs inside
 * runScrolling (Compose MouseWheelScrollingLogic's userScroll block): while a target is left, a
 * small leftover (or a delta to apply at once) is scrolled directly, a larger one first by the
 * threshold and then animated linearly at the given speed (at most MAX_ANIMATION_DURATION ms),
 * taking in the deltas that arrive meanwhile; after each run it waits up to
 * SCROLL_PROGRESS_TIMEOUT ms for a next delta. The holders are dispatchWheelScroll's: the target
 * value on the scroll axis, the animation state and the latest (merged) delta. The scope is the
 * scrolling logic's nested scroll scope; the completion is the lambda's, taken as the caller
 * passes it.
 */
class WheelScrollBlock(
    private val remainingDelta: FloatHolder,
    private val animationState: ValueHolder3,
    private val latestDelta: ValueHolder3,
    private val threshold: Float,
    private val controller: ImportLandscapeController,
    private val speed: Float,
    private val scrollingLogic: ScrollingLogic,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (EdgeStretchHandler) -> Unit {

    override suspend fun invoke(scope: EdgeStretchHandler) {
        var requiredAnimation = true
        while (requiredAnimation) {
            requiredAnimation = false
            val state = animationState.value as AnimationState<Float, AnimationVector1D>
            val targetValueLeftover = remainingDelta.value - state.value
            if ((latestDelta.value as MouseWheelScrollDelta).shouldApplyImmediately || abs(targetValueLeftover) < threshold) {
                controller.scrollBy(scope, targetValueLeftover)
                requiredAnimation = waitNextDelta(SCROLL_PROGRESS_TIMEOUT)
            } else {
                // The animation starts only on the next frame, so the threshold is applied at once
                val instantDelta = sign(targetValueLeftover) * threshold
                controller.scrollBy(scope, instantDelta)
                val shifted = state.copy(value = state.value + instantDelta)
                animationState.value = shifted
                val durationMillis = (abs(remainingDelta.value - shifted.value) / speed)
                    .roundToInt()
                    .coerceAtMost(MAX_ANIMATION_DURATION)
                animate(scope, shifted, remainingDelta.value, durationMillis) { lastValue ->
                    // The deltas that arrived meanwhile are summed, so the animation restarts once
                    val next = ImportLandscapeController.drainDeltas(
                        controller.dataBuffer as kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>
                    )
                    if (next != null) {
                        controller.trackVelocity(next)
                        val merged = (latestDelta.value as MouseWheelScrollDelta).merge(next)
                        latestDelta.value = merged
                        remainingDelta.value = scrollingLogic.offsetToFloat(scrollingLogic.reverseOffsetIfNeeded(merged.value))
                        requiredAnimation = !JsonUtils.isNegligible(remainingDelta.value - lastValue)
                    }
                    next != null
                }
                if (!requiredAnimation) {
                    // Done: wait for a next delta before the scroll counts as stopped
                    requiredAnimation = waitNextDelta(SCROLL_PROGRESS_TIMEOUT - durationMillis)
                }
            }
        }
    }

    private suspend fun waitNextDelta(timeoutMillis: Long): Boolean =
        ImportLandscapeController.awaitNextDelta(controller, latestDelta, remainingDelta, scrollingLogic, animationState, timeoutMillis)

    private suspend fun animate(
        scope: EdgeStretchHandler,
        state: AnimationState<Float, AnimationVector1D>,
        targetValue: Float,
        durationMillis: Int,
        shouldCancelAnimation: (Float) -> Boolean,
    ) {
        var lastValue = state.value
        state.animateTo(
            targetValue,
            animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing),
            sequentialAnimation = true,
        ) {
            val delta = value - lastValue
            if (!JsonUtils.isNegligible(delta)) {
                val consumedDelta = controller.scrollBy(scope, delta)
                if (!JsonUtils.isNegligible(delta - consumedDelta)) {
                    cancelAnimation()
                    return@animateTo
                }
                lastValue += delta
            }
            if (shouldCancelAnimation(lastValue)) {
                cancelAnimation()
            }
        }
    }

    companion object {
        const val MAX_ANIMATION_DURATION = 100 // ms
        const val SCROLL_PROGRESS_TIMEOUT = 50L // ms
    }
}
