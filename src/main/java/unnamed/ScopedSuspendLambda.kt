package unnamed

import kotlin.Unit

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(val owner: PlaybackController, val timeout: Long) : suspend (CoroutineScope) -> Unit {
    /**
     * The form that Java callers use, with the completion slot of a compiled lambda (null).
     */
    constructor(owner: PlaybackController, timeout: Long, completion: Continuation2?) : this(owner, timeout)

    /**
     * Wraps the timeout in PackedOffset before passing it to onSeek.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> owner.onSeek.invoke(scope, PackedOffset(timeout), continuation) }
    }
}
