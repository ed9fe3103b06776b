package unnamed

/**
 * Index 0 scales in, 1 moves the offset, 2 fades alpha in; any other index scales out to 0 over
 * 150 ms.
 */
suspend fun NpSource.fadeInOut(holder: StateHolder5, index: Int) {
  when (index) {
    0 -> holder.scaleState.animateTo(
      1f,
      RenderTransformFactory.tween(75, EasingCurves.standard)
    )

    1 -> holder.offsetState.animateTo(
      1f,
      RenderTransformFactory.tween(225, EasingCurves.alternate)
    )

    2 -> holder.alphaState.animateTo(
      1f,
      RenderTransformFactory.tween(225, EasingCurves.standard)
    )

    else -> holder.scaleState.animateTo(
      0f,
      RenderTransformFactory.tween(150, EasingCurves.standard)
    )
  }
}

/**
 * The suspend form of AnimatedValueState.animateTo (the Animatable copy's static $default form):
 * mask 12 leaves the initial velocity and the end block at their defaults, as AnimationSpecs does.
 */
internal suspend fun AnimatedValueState.animateTo(target: Float, spec: ProviderFactory3) {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        AnimatedValueState.animateTo(this, target, spec, BaseContinuation.of(continuation), 12)
    }
}
