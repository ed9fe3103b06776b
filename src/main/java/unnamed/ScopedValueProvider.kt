package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ScopedValueProvider {
    val scope = CollectionUtils2.createLock()
    val currentValue = mutableStateOf<Any?>(null)

    suspend fun <T> runWithValue(key: ScopedValueKey<T>): T {
        scope.lock()
        try {
            try {
                // Publishes the pending request and waits until it is resumed
                return suspendCancellableCoroutine { continuation ->
                    currentValue.value = ScopedValueRequest(key, continuation)
                }
            } finally {
                // Clears the request even if the wait is cancelled or fails.
                currentValue.value = null
            }
        } finally {
            scope.unlock(null)
        }
    }
}

/** What runWithValue asks for (the sheet's content key); the answer has type T. */
interface ScopedValueKey<T>

/**
 * The pending request that runWithValue publishes in currentValue (as SnackbarHostState does with
 * its SnackbarData): the UI that shows it answers with resume, or cancel when it is dismissed.
 */
class ScopedValueRequest<T>(val key: ScopedValueKey<T>, val continuation: CancellableContinuation<T>) {
    /** Answers the request; a second answer, or one after cancellation, is ignored. */
    fun resume(value: T) {
        if (continuation.isActive) continuation.resume(value)
    }

    /** Gives up the request: runWithValue ends with a CancellationException. */
    fun cancel() {
        continuation.cancel()
    }
}
