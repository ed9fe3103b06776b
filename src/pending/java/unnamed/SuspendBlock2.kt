package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspending block of one value in the tree's two-argument form (value, continuation), picked
 * by kind. Kind 2, the only kind built with this constructor, is the load step of the image
 * painter (SuspendBlock case 1, coil-compose's mapLatest { imageLoader.execute(request) }): the
 * painter's current request goes to its image loader, and the painter state that comes back is
 * the result.
 */
class SuspendBlock2(
    val captured: Any?,
    completion: Continuation2?,
    val kind: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = second as Continuation<Any?>
        return (suspend { load(captured as DownloadFlowHolder) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun load(painter: DownloadFlowHolder): Any? {
        val loader = painter.loaderState.value as PainterImageLoader
        return loader.load(painter.requestState.value as ImageRequest)
    }
}
