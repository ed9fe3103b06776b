package unnamed

import android.content.SharedPreferences

import androidx.compose.foundation.MutatePriority

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

// animateValueAsState's effect: k is the target channel, asyncContext the animation spec State and
// context2 the finish-listener State (MultiStateCoroutine kind 0 reads both as State).
suspend fun roomTransactionAsync(k: kotlinx.coroutines.channels.Channel<Any?>, halfInt: AnimatedValueState, asyncContext: androidx.compose.runtime.State<*>, context2: androidx.compose.runtime.State<*>, scope: NpSource): kotlin.Unit {
    for (element in k) {
        // Use the newest queued target when there is one, else the received element
        val resolved: Any? = k.tryReceive().getOrNull()
        val item: Any? = resolved ?: element

        // Handle the item in a new coroutine
        launchCoroutine(
            scope,
            null,
            MultiStateCoroutine(item, halfInt, asyncContext, context2, null, 0),
            3
        )
    }
}

suspend fun roomTransactionObserved(
    database: androidx.room.RoomDatabase,
    lifecycle: MainThreadTask,
    collector: kotlinx.coroutines.channels.Channel<Any?>,
    runnable2: Callable<Any?>,
    result: kotlinx.coroutines.channels.Channel<Any?>
) {
    // The observer is registered before the first item is read, so no invalidation in between is
    // lost.
    database.invalidationTracker.addObserver(lifecycle)
    try {
        val it = collector.iterator()
        while (it.hasNext()) {
            it.next()
            // Runs the query again for each signal on collector and sends each result in order.
            val value: Any? = runnable2.call()

            // send the result.
            result.send(value)
        }
    } finally {
        // Runs on cancellation too, so the observer never outlives this call.
        database.invalidationTracker.removeObserver(lifecycle)
    }
}

suspend fun roomTransactionFold(p: List<PreferenceEntry>, token: ArrayList<PreferenceResult>, assertContext: Any?): Any? {
    // Each migration gets the value returned by the one before; with no match the input comes back
    // unchanged.
    var frame = assertContext
    for (element in p) {
        if (element.shouldMigrate(frame)) {
            // The entry is recorded before migrate runs, so it is listed even if migrate throws.
            val transactionResult = PreferenceResult(element, null, 0)
            token.add(transactionResult)
            val value = element.preferences.value
            frame = element.migrate.invoke(
                PreferenceSnapshot(
                    value,
                    element.keys
                ), frame
            )
        }
    }
    return frame
}

suspend fun roomTransactionMutate(root: Mutator, argument: suspend () -> Any?, options: NpSource): Any? {
    // Throws if the context has no job.
    val job: kotlinx.coroutines.Job = options.coroutineContext.get(ContextKeys.JOB)!!
    val guardJob: MutatorToken = MutatorToken(job)
    var oldGuard: MutatorToken?
    do {
        oldGuard = root.active.get()

        if (oldGuard != null) {
            val currentPriority: MutatePriority = MutatePriority.Default
            val requestedPriority: MutatePriority = MutatePriority.Default

            // Both sides are Default, so this check never throws.
            if (requestedPriority < currentPriority) {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    } while (!root.active.compareAndSet(oldGuard, guardJob))

    // Interrupt the mutation that was replaced
    if (oldGuard != null) {
        // Compose's MutationInterruptedException is internal; a plain cancellation with its message.
        oldGuard.job.cancel(CancellationException("Mutation interrupted"))
    }
    val resetter: kotlinx.coroutines.sync.Mutex = root.resetter
    // Taken after the swap, so the replaced mutation is already cancelled while this one waits for
    // the lock.
    resetter.lock()
    try {
        return argument.invoke()
    } finally {
        // Clear the active token while it still belongs to this mutation
        while (!root.active.compareAndSet(guardJob, null) && root.active.get() == guardJob) {
        }

        resetter.unlock(null)
    }
}
