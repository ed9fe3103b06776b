package unnamed

/** Comments screen callback: open a commenter profile. */
typealias ProfileHandler = (CommenterInfo) -> kotlin.Unit
