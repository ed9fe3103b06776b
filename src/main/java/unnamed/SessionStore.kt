package unnamed

/**
 * The comments screen's sign-in session (CommentsViewModel.sessionStore): the commenter token
 * and the signed-in commenter. Nobody sets it in the tree; plain fields.
 */
class SessionStore {
    @JvmField
    var commenterToken: String? = null
    @JvmField
    var commenter: CommenterInfo? = null
}
