package unnamed

/** Comments screen callback without arguments (sign-in request, close, rules, sign-out). */
typealias CommentsAction = () -> kotlin.Unit
