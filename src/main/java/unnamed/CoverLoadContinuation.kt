package unnamed

class CoverLoadContinuation(
    val valueHolder: ZeroAnimator,
    val source: FlingAnimator2,
    val point: Blender,
    val duration: Long,
    val listener: CoroutineJob
) {
    suspend operator fun invoke(receiver: EdgeStretchHandler) {
        // The velocity must be set before animateToZero, because the animation starts from it.
        valueHolder.velocity = source.computeDistanceToBounds(point, duration)
        // Before each frame the frame's scroll delta is applied; after it the remaining distance
        // to the requested bounds is taken again.
        val beforeFrame = ActionDispatcher5(source, valueHolder, listener, receiver)
        val afterFrame = DispatchTask(source, 5, valueHolder, point)
        valueHolder.animateToZero(
            { delta -> beforeFrame.invoke(delta) },
            { afterFrame.invoke() }
        )
    }
}
