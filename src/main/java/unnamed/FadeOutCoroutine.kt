package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Animates the value to zero, using animateTo's default spec.
 */
suspend fun fadeOutCoroutine(source: AnimatedValueState) {
    // Mask 14 leaves spec, initial velocity and end block at their defaults (the default spring).
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        AnimatedValueState.animateTo(source, 0.0f, null, BaseContinuation.of(continuation), 14)
    }
}
