/*
 * Runs one fling on hostScroll's fling handler and writes the result into targetState. The
 * component of durationMillis on the scroll orientation's axis is reversed as hostScroll needs and
 * flung under MotionContext.scale. The result is reversed back and stored on that same axis
 * through PackedVector2.copyWith, with the other component 0f.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScrollCoroutine(
    private val hostScroll: ScrollingLogic,
    private val targetState: PreloadConfig,
    private val durationMillis: Long,
) {
    suspend fun run(scope: EdgeStretchHandler) {
        val orientation = Orientation.Horizontal
        val dr = FlingAnimator(hostScroll, scope)
        val c1: FlingHandler = hostScroll.flingHandler
        val startValue = targetState.value
        val axisValue = hostScroll.reverseIfNeeded(
            if (hostScroll.orientation == orientation)
                PackedVector2.getX(durationMillis)
            else
                PackedVector2.getY(durationMillis)
        )
        val result = withContext(MotionContext.scale) { c1.fling(dr, axisValue) }
        val d1: Float = hostScroll.reverseIfNeeded(result)
        targetState.value =
            if (hostScroll.orientation == orientation)
                PackedVector2.copyWith(startValue, d1, 0f, 2)
            else
                PackedVector2.copyWith(startValue, 0f, d1, 1)
    }
}
