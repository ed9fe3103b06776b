package unnamed

/**
 * Channel flow fed by a callback-registering block; the block has to end with awaitClose.
 */
class CallbackFlowProducer<T>(
    val producerScope: ElementFolder,
    context: FlowContext,
    capacity: Int,
    onBufferOverflow: OverflowStrategy
) : BlockChannelFlow<T>(producerScope, context, capacity, onBufferOverflow) {
    /**
     * Copies keep the same producer block and take the new context, capacity and overflow
     * strategy.
     */
    override fun withContext(context: FlowContext, capacity: Int, onBufferOverflow: OverflowStrategy): BufferedChannelFlow<T> =
        CallbackFlowProducer(producerScope, context, capacity, onBufferOverflow)

    override suspend fun produce(a: SearchListener) {
        super.produce(a)
        // When the block returns, the channel must already be closed for send. Otherwise error()
        // throws IllegalStateException, since the registered listener could leak.
        if ((a as ChannelProducer).delegate.isClosedForSend)
            return
        error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }
}
