package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException

/**
 * The coroutine that produces into a channel flow's channel (kotlinx's ProducerCoroutine): sends go
 * to the channel, normal completion closes it, and a failure closes it with the cause.
 */
@OptIn(InternalCoroutinesApi::class)
class ProducerJob(parentContext: CoroutineContext, override val channel: Channel<Any?>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<Any?>, SendChannel<Any?> by channel {

    override val isActive: Boolean
        get() = super.isActive

    override fun onCompleted(value: Unit) {
        channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // A cause that closing the channel did not take, and that nobody handled, goes to the
        // context's exception handler.
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }
}
