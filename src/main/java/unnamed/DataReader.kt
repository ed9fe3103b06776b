package unnamed

/**
 * A read scope over stored data (DataStore's ReadScope): read() returns the stored value and
 * close() ends the scope, after which read fails. SafeFileReader is the file-backed one.
 */
interface DataReader {
    suspend fun read(): Any

    fun close()
}
