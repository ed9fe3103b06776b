package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

/**
 * ImportLandscapeController.awaitNextDelta for SnapScrollCoroutine's holders: waits up to
 * timeoutMillis for the next wheel delta, takes it in as the latest delta and the new target and
 * restarts the animation state; answers whether there is still a delta worth scrolling.
 */
suspend fun ImportLandscapeController.Companion.decay(
    controller: ImportLandscapeController,
    latestDelta: Ref.ObjectRef<MouseWheelScrollDelta>,
    target: Ref.FloatRef,
    scrollingLogic: ScrollingLogic,
    animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    timeoutMillis: Long,
): Boolean {
    val latest = ValueHolder3()
    latest.value = latestDelta.element
    val remaining = FloatHolder()
    remaining.value = target.element
    val state = ValueHolder3()
    state.value = animationState.element
    val result = awaitNextDelta(controller, latest, remaining, scrollingLogic, state, timeoutMillis)
    latestDelta.element = latest.value as MouseWheelScrollDelta
    target.element = remaining.value
    @Suppress("UNCHECKED_CAST")
    animationState.element = state.value as AnimationState<Float, AnimationVector1D>
    return result
}
