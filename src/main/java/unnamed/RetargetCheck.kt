package unnamed

import kotlin.jvm.internal.Ref

/**
 * The cancel check of a mouse wheel scroll animation (SnapScrollCoroutine; Compose
 * MouseWheelScrollingLogic's shouldCancelAnimation): the deltas that arrived meanwhile are merged
 * into the latest delta and retarget the scroll on its axis, and the animation stops so that it
 * starts again for the new target; running is set when the new target is still far enough from
 * the last animated value. Answers whether any delta arrived.
 */
class RetargetCheck(
    private val controller: ImportLandscapeController,
    private val latestDelta: Ref.ObjectRef<MouseWheelScrollDelta>,
    private val target: Ref.FloatRef,
    private val scrollingLogic: ScrollingLogic,
    private val running: Ref.BooleanRef,
) : (Float) -> Boolean {
    override fun invoke(lastValue: Float): Boolean {
        val next = ImportLandscapeController.drainDeltas(
            controller.dataBuffer as kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>
        )
        if (next != null) {
            controller.trackVelocity(next)
            val merged = latestDelta.element.merge(next)
            latestDelta.element = merged
            target.element = scrollingLogic.offsetToFloat(scrollingLogic.reverseOffsetIfNeeded(merged.value))
            running.element = !JsonUtils.isNegligible(target.element - lastValue)
        }
        return next != null
    }
}
