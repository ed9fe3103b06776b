/*
 * Marks the node as animating and runs a scroll at default priority through SwipeCoerced, which
 * gets the collector, spec, delay and calling job; the node's requests are then resumed. The
 * finally block clears the animating and tracking flags and cancels the requests, with null after
 * a normal run.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ExecuteWithFinallyLambda(
    private val node: SwitchLambda,
    private val collector: ScrollCollector,
    private val spec: ScrollSpec,
    private val delayMillis: Long
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val syntheticBridge = node
        val delegate = syntheticBridge.requests
        var blSwipeState: CancellationException? = null
        val token = scope.coroutineContext.job
        try {
            syntheticBridge.isAnimating = true
            syntheticBridge.scroller.scroll(
                MutationPriority.Default,
                SwipeCoerced(collector, syntheticBridge, spec, delayMillis, token, null)
            )
            delegate.resumeAll()
        } catch (e: CancellationException) {
            // The cause is kept so the finally block can pass it to cancelAll.
            blSwipeState = e
            throw e
        } finally {
            syntheticBridge.isAnimating = false
            delegate.cancelAll(blSwipeState)
            syntheticBridge.isTracking = false
        }
    }
}
