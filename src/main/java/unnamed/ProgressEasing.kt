package unnamed

import androidx.compose.animation.core.CubicBezierEasing

/**
 * The curve that a predictive back gesture's raw progress goes through (Material 3's
 * PredictiveBack): CubicBezierEasing(0.1, 0.1, 0, 1), quick at the start and flat near the end.
 */
object ProgressEasing {
    private val easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)

    fun transform(progress: Float): Float = easing.transform(progress)
}
