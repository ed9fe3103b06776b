package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The scoped body of a transformLatest flow (kotlinx's ChannelFlowTransformLatest.flowCollect):
 * each value of the owner's flow starts a new run of its block, which emits into the collector;
 * a new value cancels the run still going and waits for it to end first.
 */
class FlowCollectCoroutine(
    val owner: BlockFlowTask,
    val collector: ValueEmitter,
    completion: Continuation2?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { collectLatest(scope) }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collectLatest(scope: CoroutineScope) {
        var previous: Job? = null
        val upstream = object : ValueEmitter {
            override suspend fun emit(value: Any?) {
                previous?.let {
                    it.cancel(kotlinx.coroutines.CancellationException("Child of the scoped flow was cancelled"))
                    it.join()
                }
                previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { c -> owner.block.invoke(collector, value, c) }
                }
            }
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> owner.flow.collect(upstream, BaseContinuation.of(c)) }
    }
}
