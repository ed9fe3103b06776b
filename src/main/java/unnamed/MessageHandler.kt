package unnamed

/** Comments screen callback: show a message to the user. */
typealias MessageHandler = (String) -> kotlin.Unit
