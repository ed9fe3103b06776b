/*
 * Reads preferences from a path through a file system abstraction and returns empty editable
 * preferences when the file is missing. After a FileNotFoundException, the read is tried once more
 * only if the path still exists. Once close has run, read throws.
 */
package unnamed

import java.io.FileNotFoundException

open class SafeFileReader(val fileSystem: SourceBase, val path: FilePath) : DataReader {
    val closed = java.util.concurrent.atomic.AtomicBoolean(false)

    override suspend fun read(): Any {
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        return try {
            RealSource(fileSystem.getStats(path)).use { ListUtils.readPreferences(it) }
        } catch (e: FileNotFoundException) {
            // only a missing file yields empty data; otherwise read once more
            if (!fileSystem.exists(path)) {
                return EditablePreferences(true)
            }
            RealSource(fileSystem.getStats(path)).use { ListUtils.readPreferences(it) }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
