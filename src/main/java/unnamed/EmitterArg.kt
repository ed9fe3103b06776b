package unnamed

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A snapshot-flow collector; kind picks the body. Kind 0 restarts a block for each new value (the
 * restartable drag): the run before is cancelled and joined, and the new run (CoroutineTask kind 1)
 * cancels the whole scope when it ends.
 */
class EmitterArg(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : ValueEmitter {
    override suspend fun emit(value: Any?) {
        val holder = first as Holder
        val previous = holder.value as Job?
        if (previous != null) {
            previous.cancel(LightCancellationException())
            previous.join()
        }
        val scope = second as NpSource
        @Suppress("UNCHECKED_CAST")
        val block = CoroutineTask(third, value, scope, null, 1) as suspend CoroutineScope.() -> Unit
        holder.value = scope.launch(start = CoroutineStart.UNDISPATCHED, block = block)
    }
}
