package unnamed

/** Comments screen callback: back navigation. */
typealias BackHandler = () -> kotlin.Unit
