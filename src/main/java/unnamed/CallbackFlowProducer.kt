/*
 * Wraps a suspending producer block and checks, once the block returns, that the channel is
 * already closed for send; if it is not, it throws an IllegalStateException telling the caller to
 * end with awaitClose. withContext rebuilds the same producer with new context, capacity and
 * overflow settings. produce(channel, continuation) starts that check as an uninterceptedly
 * started coroutine under the given continuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope

/**
 * Channel flow fed by a callback-registering block; the block has to end with awaitClose.
 */
class CallbackFlowProducer<T>(
    val producerScope: ElementFolder,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: OverflowStrategy
) : SuspendBlockWrapper(producerScope, context, capacity, onBufferOverflow) {
    override fun withContext(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowStrategy): ChannelFlow =
        CallbackFlowProducer<T>(producerScope, context, capacity, onBufferOverflow)

    /** The channel flow's produce step (the tree's form: scope and continuation). */
    override fun produce(channel: ProducerScope<*>, continuation: Continuation2): Any? =
        (suspend { produce(channel) }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Suspends on its own continuation and passes it to the superclass produce step, so the block
     * either finishes or suspends before this returns.
     */
    private suspend fun runBlock(a: ProducerScope<*>): Any? =
        suspendCoroutineUninterceptedOrReturn { cont -> super.produce(a, BaseContinuation.of(cont)) }

    suspend fun produce(a: ProducerScope<*>) {
        runBlock(a)
        // A channel still open for send means the block returned without awaitClose or any other
        // close, so error() throws IllegalStateException.
        if (a.isClosedForSend)
            return
        error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }
}
