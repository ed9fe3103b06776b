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
        valueHolder.animateToZero(
            ActionDispatcher5(source, valueHolder, listener, receiver),
            DispatchTask(source, 5, valueHolder, point)
        )
    }
}
