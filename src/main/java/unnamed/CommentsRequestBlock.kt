package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The comments screen's session and paging requests, launched on the main dispatcher by
 * CommentsViewModel beside an ErrorHandler of the same call. kind: 0 Google sign-in, 1 sign-out,
 * 2 the next page of root comments. completion is the compiled lambda's continuation slot (null).
 */
class CommentsRequestBlock(
    @JvmField val owner: CommentsViewModel,
    @JvmField val completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.repository
        when (kind) {
            0 -> {
                // The Google sign-in runs in the host (Play services); the view model asks
                // for it and the ID token comes back through signInWithIdToken.
                val request = owner.onSignInRequest
                if (request != null) request() else owner.isSigningIn.setValue(false)
            }
            1 -> {
                repository.signOut()
                repository.signedIn = false
                repository.commenter = null
                owner.signedInState.setValue(false)
                // Session listeners hear of the change, as after a sign-in (CallbackDispatcher4).
                repository.mutex.dispatch(null)
                owner.onSignOut?.invoke()
            }
            else -> {
                // The next page of root comments, after the ones already loaded (pages of
                // fifty, the repository's comment limit).
                ArrayUtil.assertMainThread()
                val shortId = owner.getShortId()
                val token = GarbageMonitor.getString("commenterToken") ?: "anonymous"
                val pageSize = 50
                val page = repository.comments.size / pageSize + 1
                val task = DownloadRootCommentsTask(token, page, pageSize, shortId)
                task.onFinishSignal.add(CommentsLoaderFunction(task, repository))
                repository.worker = task
                val channel = Channel<kotlin.Unit>(0)
                task.start()
                task.onFinishSignal.add(ChannelSignalListener(channel, 2))
                channel.receive()
                owner.onCommentsUpdated(if (task.isSuccess) repository.comments else null)
            }
        }
    }
}
