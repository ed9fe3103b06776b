package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException

class SwitchingFlow(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any
) : DataFlow {

    override suspend fun collect(collector: ValueEmitter) {
        // kind selects which operator this flow acts as. upstream and transform are cast to match
        // it.
        when (kind) {
            0 -> {
                val action = transform as CompletionAction
                try {
                    (upstream as UpstreamFlow).collect(collector)
                } catch (e: Throwable) {
                    // On upstream failure, the handler gets a collector that throws on emit. The
                    // original error is rethrown afterwards.
                    val throwingCollector = ThrowingCollector(e)
                    JsonErrors.handle(throwingCollector, action, e)
                    throw e
                }
                // The completion action runs only after normal completion, with a null cause.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    action.invoke(safeCollector, null)
                } finally {
                    // Released in finally, so this also happens when the action throws.
                    safeCollector.releaseIntercepted()
                }
            }
            1 -> {
                // Values from the start action are emitted before the transform flow is collected.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (upstream as StartAction).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (transform as DataFlow).collect(collector)
            }
            2 -> {
                val ex: Throwable? = UpdateHelper.awaitError(upstream as DataFlow, collector)
                // A null result means upstream finished without error, so the handler never runs.
                if (ex == null) {
                    return
                }
                (transform as suspend ValueEmitter.(Throwable) -> Unit).invoke(collector, ex)
            }
            3 -> {
                val result = BooleanRef()
                (upstream as DataFlow).collect(
                    FilteringCollector(result, 2, collector, transform as BinaryFunction)
                )
            }
            else -> {
                val whileCollector = SwitchCollector(0, transform as EmitPredicate, collector)
                try {
                    (upstream as SwitchingFlow).collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends collection quietly. Aborts from
                    // nested collectors propagate.
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    // A cancelled coroutine still rethrows here after the abort was swallowed.
                    Debug.ensureActive(coroutineContext)
                }
            }
        }
    }
}
