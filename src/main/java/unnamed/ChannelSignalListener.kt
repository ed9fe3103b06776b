package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A Signal listener that sends kotlin.Unit into a channel when the signal fires, so a coroutine
 * can suspend in channel.receive() until a task has finished (CommentsViewModel.load).
 */
class ChannelSignalListener(@JvmField val channel: Channel<kotlin.Unit>, @JvmField val kind: Int) : ScopeInitializer {
    override fun invoke(`object`: Any?): Any? {
        channel.trySend(kotlin.Unit)
        return UnitValue
    }
}
