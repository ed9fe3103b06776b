/*
 * Applies the suspending two-argument transform to a value and emits the transform's result to the
 * collector, suspending until the result is ready.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CombineFlowLambda(
    val transform: BinaryFunction
) {
    suspend operator fun invoke(
        collector: ValueEmitter,
        value: Any?
    ) {
        collector.emit(suspendCoroutineUninterceptedOrReturn { continuation -> transform.invoke(value, continuation) })
    }
}
