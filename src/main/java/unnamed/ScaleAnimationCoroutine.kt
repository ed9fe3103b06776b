/*
 * Animates the target value to 1.0 when fullScale is set, or to 0.8 otherwise, using the given
 * transform spec. It can also be called in the two-argument BinaryFunction form.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ScaleAnimationCoroutine(
    val target: AnimatedValueState,
    val fullScale: Boolean,
    val animation: RenderTransformFactory,
) : BinaryFunction {
    /**
     * The completion argument is dropped; the instance keeps only the target, the flag and the
     * animation spec.
     */
    constructor(target: AnimatedValueState, fullScale: Boolean, animation: RenderTransformFactory, completion: kotlin.coroutines.Continuation<*>?) : this(target, fullScale, animation)

    // Launched by the Java caller (SlideTransitionContent's effect) as a coroutine block: (scope, continuation).
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { this@ScaleAnimationCoroutine.invoke(scope as kotlinx.coroutines.CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)

    /**
     * Suspends for as long as animateTo does.
     */
    suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val value = if (fullScale) 1.0f else 0.8f
        target.animateTo(value, animation)
    }
}
