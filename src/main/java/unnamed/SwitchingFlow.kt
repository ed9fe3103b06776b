@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/** The completion action of kind 0 and the start action of kind 1 (kotlinx onCompletion/onStart). */
typealias CompletionAction = suspend FlowCollector<Any?>.(Throwable?) -> kotlin.Unit
typealias StartAction = suspend FlowCollector<Any?>.() -> kotlin.Unit

class SwitchingFlow(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any
) : DataFlow {

    /** The tree's flow interface: runs the suspending collect below with the caller's continuation. */
    override fun collect(producerScope: ValueEmitter, continuation: Continuation2): Any? =
        (suspend { collect(producerScope) }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun collect(collector: ValueEmitter) {
        // kind selects which operator this flow acts as. upstream and transform are cast to match
        // it.
        when (kind) {
            0 -> {
                val action = transform as CompletionAction
                try {
                    (upstream as DataFlow).collectSuspending(collector)
                } catch (e: Throwable) {
                    // On upstream failure, the handler gets a collector that throws on emit. The
                    // original error is rethrown afterwards.
                    val throwingCollector = ThrowingCollector(e)
                    invokeSafely(throwingCollector, action, e)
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
                (transform as DataFlow).collectSuspending(collector)
            }
            2 -> {
                val ex: Throwable? = catchImpl(upstream as DataFlow, collector)
                // A null result means upstream finished without error, so the handler never runs.
                if (ex == null) {
                    return
                }
                (transform as suspend ValueEmitter.(Throwable) -> Unit).invoke(collector, ex)
            }
            3 -> {
                val result = BooleanRef()
                (upstream as DataFlow).collectSuspending(
                    dropWhileCollector(result, collector, transform as BinaryFunction)
                )
            }
            else -> {
                val whileCollector = takeWhileCollector(transform as BinaryFunction, collector)
                try {
                    (upstream as DataFlow).collectSuspending(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends collection quietly. Aborts from
                    // nested collectors propagate.
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    // A cancelled coroutine still rethrows here after the abort was swallowed.
                    coroutineContext.ensureActive()
                }
            }
        }
    }
}

/** Collects one of the tree's flows from suspending code. */
private suspend fun DataFlow.collectSuspending(collector: ValueEmitter): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> collect(collector, BaseContinuation.of(cont)) }

/** A suspending predicate of the tree (a BinaryFunction taking the value and a continuation). */
private suspend fun BinaryFunction.test(value: Any?): Boolean =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> invoke(value, BaseContinuation.of(cont)) } as Boolean

/** Runs the completion action; a failure of the action keeps the upstream cause as suppressed. */
private suspend fun invokeSafely(collector: ValueEmitter, action: CompletionAction, cause: Throwable?) {
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        if (cause !== null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

/**
 * kotlinx catch: the upstream failure, or null when upstream completed; failures thrown by the
 * downstream collector and cancellation are rethrown rather than returned.
 */
private suspend fun catchImpl(flow: DataFlow, collector: ValueEmitter): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        flow.collectSuspending(object : ValueEmitter {
            override suspend fun emit(value: Any?) {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        })
    } catch (e: Throwable) {
        val job = coroutineContext[kotlinx.coroutines.Job]
        if (e === fromDownstream || (job != null && job.isCancelled && e is kotlinx.coroutines.CancellationException)) {
            throw e
        }
        return e
    }
    return null
}

/** kotlinx dropWhile: values are skipped while the predicate holds, then all are passed on. */
private fun dropWhileCollector(matched: BooleanRef, downstream: ValueEmitter, predicate: BinaryFunction) =
    object : ValueEmitter {
        override suspend fun emit(value: Any?) {
            if (matched.value) {
                downstream.emit(value)
            } else if (!predicate.test(value)) {
                matched.value = true
                downstream.emit(value)
            }
        }
    }

/** kotlinx takeWhile: values are passed on while the predicate holds; the first other value aborts. */
private fun takeWhileCollector(predicate: BinaryFunction, downstream: ValueEmitter) =
    object : ValueEmitter {
        override suspend fun emit(value: Any?) {
            if (predicate.test(value)) {
                downstream.emit(value)
            } else {
                throw AbortFlowException(this)
            }
        }
    }
