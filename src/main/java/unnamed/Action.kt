package unnamed

/**
 * A function of no arguments: the Kotlin files name NoArgAction so.
 */
typealias Action = NoArgAction
