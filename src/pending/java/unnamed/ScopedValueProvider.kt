package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class ScopedValueProvider {
    val scope = CollectionUtils2.createLock()
    val currentValue = ThreadBoundObjectHelper.createState<Any?>(null)

    suspend fun <T> runWithValue(key: ScopedValueKey<T>): T {
        scope.lock()
        try {
            try {
                // Publishes the pending request and waits until it is resumed
                return suspendCancellableCoroutine { continuation ->
                    currentValue.setValue(ScopedValueRequest(key, continuation))
                }
            } finally {
                // Clears the request even if the wait is cancelled or fails.
                currentValue.setValue(null)
            }
        } finally {
            scope.unlock(null)
        }
    }
}
