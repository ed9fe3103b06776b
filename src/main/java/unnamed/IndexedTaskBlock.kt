package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * CommentsViewModel.vote's coroutine: sends the user's like (value: 1 liked, 0 not) for comment
 * and, when the server takes it, updates the comment's like and score and tells the screen. A
 * null comment (index not found) does nothing. completion is the compiled lambda's continuation
 * slot (null); kind is kept.
 */
class IndexedTaskBlock(
    @JvmField val owner: CommentsViewModel,
    @JvmField val comment: CommentItem?,
    @JvmField val value: Int,
    @JvmField val completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = comment ?: return
        val ok = owner.repository.likeComment(target.hex, owner.getShortId(), value)
        if (!ok) {
            owner.onShowMessage?.invoke(LocaleManager.get("Error"))
            return
        }
        target.likeCount += value - target.liked
        target.liked = value
        val list = owner.comments.value as List<CommentItem>?
        if (list != null) {
            owner.onCommentsChanged?.invoke(list)
        }
    }
}
