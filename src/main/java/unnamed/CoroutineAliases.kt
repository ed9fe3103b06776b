package unnamed

/**
 * The names that the tree's Kotlin code gives to coroutine types: StartMode is kotlinx's
 * CoroutineStart, LazyLaunchedJob the launched coroutine that waits to be started.
 */
typealias StartMode = kotlinx.coroutines.CoroutineStart

typealias LazyLaunchedJob = LazyCoroutine
