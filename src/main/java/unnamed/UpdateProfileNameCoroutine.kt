package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that a commenter's chosen name starts after sign-in (LandscapeCardCallback kind
 * 23, "updateNameAndFinishSignIn"): the sign-in goes on with the name given (CommentsViewModel
 * .proceed). The comments server copy in the tree has no call that stores a name, so nothing is
 * sent for it.
 */
class UpdateProfileNameCoroutine(
    @JvmField val viewModel: CommentsViewModel,
    @JvmField val name: String,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.proceed()
        return Unit
    }
}
