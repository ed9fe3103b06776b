package unnamed

/**
 * A read scope that can also store a new value (DataStore's WriteScope); FileWriteJob writes it
 * to its file.
 */
interface WriteScope : DataReader {
    suspend fun write(value: Any?)
}
