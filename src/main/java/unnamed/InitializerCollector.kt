package unnamed

import androidx.datastore.core.DataMigration
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The data store's migration step, run inside InitializerApi.updateData (Providers.collectAll):
 * each migration of the list that applies to the data migrates it in turn, and its cleanUp is
 * kept to run once the data is written.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun InitializerCollector(
    list: List<Any>?,
    initializers: MutableList<suspend () -> Unit>,
    continuation: Continuation<*>?,
    kind: Int
): suspend (Any?) -> Any? = { startingData ->
    var data = startingData
    if (list != null) {
        for (migration in list as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(data)) {
                initializers.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
    }
    data
}
