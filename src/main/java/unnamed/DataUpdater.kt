/*
 * Applies one update to a held value under a coroutine Mutex, rejecting calls once
 * initializer.value is true, and stores a changed result through migration before transform.value
 * takes it.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class DataUpdater(
    val lock: kotlinx.coroutines.sync.Mutex,
    val initializer: BooleanRef,
    val transform: ValueHolder3,
    val migration: DataRepository,
) {

    suspend fun updateData(update: suspend (Any?) -> Any?): Any? {
        return lock.withLock {
            if (initializer.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val current: Any? =
                transform.value
            val f = update(current)
            // != uses equals, so an equal result skips the store and the unchanged value is
            // returned.
            if (f != transform.value) {
                migration.store(f, false)
                transform.value = f
            }

            transform.value
        }
    }
}
