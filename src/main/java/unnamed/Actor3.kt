package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * One ripple of the ripple layer (Compose material's RippleAnimation), under the member names
 * PrecipitationLayer reads: it fades in (alpha 75 ms, radius 225 ms, centre 225 ms), waits for
 * the release (i completed, k set), then fades out (alpha 150 ms).
 *
 * a: start centre (the press position, or the canvas state's on the first draw when unbounded),
 * b: target radius, c: bounded (clipped to the canvas), d: start radius (set on the first draw),
 * e: target centre (canvas centre, set on the first draw), f: alpha, g: radius fraction,
 * centerProgress: centre fraction, i: the release signal, j: fade-in finished, k: release seen.
 */
class Actor3(
    @JvmField var a: PackedOffset?,
    @JvmField val b: Float,
    @JvmField val c: Boolean,
) {
    @JvmField var d: Float? = null
    @JvmField var e: PackedOffset? = null
    @JvmField val f: Animatable<Float, AnimationVector1D> = Animatable(0f)
    @JvmField val g: Animatable<Float, AnimationVector1D> = Animatable(0f)
    @JvmField val centerProgress: Animatable<Float, AnimationVector1D> = Animatable(0f)
    @JvmField val i: CompletableDeferred<kotlin.Unit> = CompletableDeferred(null)
    @JvmField val j: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val k: MutableState<Boolean> = mutableStateOf(false)

    /** Fades in, waits for the release, fades out. */
    suspend fun animate() {
        fadeIn()
        j.value = true
        i.await()
        fadeOut()
    }

    private suspend fun fadeIn() {
        coroutineScope {
            launch { f.animateTo(1f, tween(durationMillis = 75, easing = LinearEasing)) }
            launch { g.animateTo(1f, tween(durationMillis = 225, easing = FastOutSlowInEasing)) }
            launch { centerProgress.animateTo(1f, tween(durationMillis = 225, easing = LinearEasing)) }
        }
    }

    private suspend fun fadeOut() {
        coroutineScope {
            launch { f.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing)) }
        }
    }
}
