package unnamed

import kotlinx.coroutines.withContext

class ScrollCoroutine(
    private val hostScroll: ScrollController,
    private val targetState: PreloadConfig,
    private val durationMillis: Long,
) {
    suspend fun run(scope: EdgeStretchHandler) {
        val orientation = Orientation.Horizontal
        val dr = FlingAnimator(hostScroll, scope)
        val c1: FlingHandler = hostScroll.flingHandler
        // Only the scrolling axis changes; the other component of the start value is kept.
        val startValue = targetState.value
        val axisValue = hostScroll.adjust(
            if (hostScroll.axis == orientation)
                PackedVector2.getX(durationMillis)
            else
                PackedVector2.getY(durationMillis)
        )
        // The fling runs under MotionContext.scale, and its result is converted back with adjust.
        val result = withContext(MotionContext.scale) { c1.fling(dr, axisValue) }
        val d1: Float = hostScroll.adjust(result)
        targetState.value =
            if (hostScroll.axis == orientation)
                PackedVector2.copy(startValue, x = d1)
            else
                PackedVector2.copy(startValue, y = d1)
    }
}
