package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CommentsViewModel.postComment's coroutine: posts text as a new top-level comment off the main
 * thread, then shows the repository's list (or the localized "Error" message when the post
 * failed). completion is the compiled lambda's continuation slot (null); kind is kept.
 */
class PairTaskBlock(
    @JvmField val owner: CommentsViewModel,
    @JvmField val text: String,
    @JvmField val completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shortId = owner.getShortId()
        val repository = owner.repository
        val node = withContext(Dispatchers.IO) { repository.postComment(shortId, text, null) }
        if (node == null) {
            owner.onShowMessage?.invoke(LocaleManager.get("Error"))
            return
        }
        owner.onCommentsUpdated(repository.comments)
    }
}
