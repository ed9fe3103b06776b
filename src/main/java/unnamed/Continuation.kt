package unnamed

/**
 * The tree's continuation (Continuation2) under the name the suspend lambdas of DataStore's copy
 * take.
 */
typealias Continuation = Continuation2
