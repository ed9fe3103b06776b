package unnamed

/** Callback taking an index (CommentsViewModel.onDismiss: the dismissed item). */
typealias IndexedLambda = (Int) -> kotlin.Unit
