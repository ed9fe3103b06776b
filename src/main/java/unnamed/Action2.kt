package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer block of a channel flow (kotlinx's ChannelFlow.collectToFun, lambda kind 5): runs the
 * flow's produce into the producer scope that it is started on.
 */
class Action2(val flow: ChannelFlow, completion: Continuation<Any?>?, val kind: Int) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> flow.produce(scope, BaseContinuation.of(continuation)) }
    }
}
