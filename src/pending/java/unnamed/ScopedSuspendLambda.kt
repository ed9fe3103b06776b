package unnamed

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(val owner: PlaybackController, val timeout: Long) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps the timeout in PackedOffset before passing it to onSeek.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.onSeek(scope, PackedOffset(timeout))
    }
}
