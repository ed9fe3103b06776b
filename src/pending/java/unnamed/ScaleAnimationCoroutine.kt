package unnamed

class ScaleAnimationCoroutine(
    val target: AnimatedValueState,
    val fullScale: Boolean,
    val animation: RenderTransformFactory,
) : suspend (Page3) -> kotlin.Unit {
    override suspend fun invoke(p1: Page3) {
        // 0.8 is the reduced scale used when fullScale is false.
        val value = if (fullScale) 1.0f else 0.8f
        target.animateTo(value, animation)
    }
}
