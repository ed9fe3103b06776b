package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

/**
 * The frame step of a mouse wheel scroll animation (SnapScrollCoroutine): scrolls by what the
 * animated value moved since the last frame; the animation is cancelled when the scroll does not
 * take the whole step or when the cancel check answers true.
 */
class ScrollStepCallback(
    private val previousValue: Ref.FloatRef,
    private val controller: ImportLandscapeController,
    private val scope: EdgeStretchHandler,
    private val shouldCancelAnimation: (Float) -> Boolean,
) : (AnimationScope<Float, AnimationVector1D>) -> kotlin.Unit {
    override fun invoke(animation: AnimationScope<Float, AnimationVector1D>) {
        val delta = animation.value - previousValue.element
        if (!JsonUtils.isNegligible(delta)) {
            val consumedDelta = controller.scrollBy(scope, delta)
            if (!JsonUtils.isNegligible(delta - consumedDelta)) {
                animation.cancelAnimation()
                return
            }
            previousValue.element += delta
        }
        if (shouldCancelAnimation(previousValue.element)) {
            animation.cancelAnimation()
        }
    }
}
