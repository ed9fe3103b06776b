package unnamed

/**
 * Animates the value to zero, using animateTo's default spec.
 */
suspend fun fadeOutCoroutine(source: AnimatedValueState) {
    source.animateTo(0.0f)
}
