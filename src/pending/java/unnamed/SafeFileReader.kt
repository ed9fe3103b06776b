package unnamed

import java.io.FileNotFoundException

open class SafeFileReader(val fileSystem: SourceBase, val path: FilePath) : DataReader {
    val closed = ClosedFlag()

    override suspend fun read(): Any {
        if (closed.flag.get()) {
            error("This scope has already been closed.")
        }
        return try {
            SourceUtils.buffered(fileSystem.source(path)).use { PreferencesCodec.decode(it) }
        } catch (e: FileNotFoundException) {
            // only a missing file yields empty data; otherwise read once more
            if (!fileSystem.exists(path)) {
                return PreferencesData(true)
            }
            SourceUtils.buffered(fileSystem.source(path)).use { PreferencesCodec.decode(it) }
        }
    }

    override fun close() {
        // After this, read throws.
        closed.flag.set(true)
    }
}
