package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The transition of one message of a snackbar host (material3's FadeInFadeOutWithScale item), a
 * composable of (content, Composer, changed flags): the shown message (key equals current) fades
 * in over 150 ms and scales up from 0.8, after 75 ms when another message is still fading out;
 * any other message fades out over 75 ms and scales down to 0.8. When a message that is no longer
 * current has faded out, its entry leaves the host's list and the host recomposes. The content is
 * shown in a Box with that alpha and scale, announced politely, and its accessibility dismiss
 * action dismisses the message.
 */
class SceneContentLambda(
    private val key: Destination,
    private val current: Any?,
    private val keys: List<Any?>,
    private val state: SnackbarFadeState,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(content: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Composer
        val isVisible = key == current
        val duration = if (isVisible) 150 else 75
        val animationDelay = if (isVisible && keys.filterNotNull().size != 1) 75 else 0
        val opacity = animate(
            composerImpl, isVisible, if (isVisible) 1f else 0f, if (!isVisible) 1f else 0f,
            tween(duration, animationDelay, LinearEasing)
        ) {
            if (key != state.current) {
                // Only the current message stays in the list.
                state.entries.removeAll { (it as SnackbarFadeItem).key == key }
                state.scope?.invalidate()
            }
        }
        val scale = animate(
            composerImpl, isVisible, if (isVisible) 1f else 0.8f, if (!isVisible) 1f else 0.8f,
            tween(duration, animationDelay, FastOutSlowInEasing), null
        )
        val modifier = Modifier.graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
            alpha = opacity.value
        }.semantics {
            liveRegion = LiveRegionMode.Polite
            dismiss {
                key.dismiss()
                true
            }
        }
        BoxRenderer.box(modifier, @Suppress("UNCHECKED_CAST") (content as (Any?, Any?) -> Any?), composerImpl)
        return kotlin.Unit
    }

    // The value remembered at initial on the first composition, animated to target each time
    // visible changes; onFinish runs when such an animation ends.
    private fun animate(
        composer: Composer,
        visible: Boolean,
        target: Float,
        initial: Float,
        spec: AnimationSpec<Float>,
        onFinish: (() -> kotlin.Unit)?,
    ): Animatable<Float, AnimationVector1D> {
        var remembered = composer.rememberedValue()
        if (remembered === ComposerConstants.EMPTY) {
            remembered = Animatable(initial)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val animatable = remembered as Animatable<Float, AnimationVector1D>
        ComposeEffects.launchedEffect(AnimateStep(animatable, target, spec, onFinish), composer, visible)
        return animatable
    }

    private class AnimateStep(
        private val animatable: Animatable<Float, AnimationVector1D>,
        private val target: Float,
        private val spec: AnimationSpec<Float>,
        private val onFinish: (() -> kotlin.Unit)?,
    ) : BinaryFunction {
        override fun invoke(scope: Any?, continuation: Any?): Any? =
            (suspend {
                animatable.animateTo(target, spec)
                onFinish?.invoke()
                kotlin.Unit
            }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)
    }
}
