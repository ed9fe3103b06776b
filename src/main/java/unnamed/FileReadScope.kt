package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A read scope over one file (DataStore's FileReadScope): read() decodes the file with the
 * serializer, or gives the serializer's default value when the file does not exist; close() ends
 * the scope, after which read fails. FileWriteJob is its write scope.
 */
open class FileReadScope(val file: File, val serializer: DataSerializer) : DataReader {
    val closed = java.util.concurrent.atomic.AtomicBoolean(false)

    override suspend fun read(): Any {
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        return try {
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            // The file may have been created after the first attempt: read it once more; a file
            // that is still missing reads as the default value.
            if (file.exists()) {
                return FileInputStream(file).use { serializer.readFrom(it) }
            }
            serializer.defaultValue
        }
    }

    override fun close() {
        closed.set(true)
    }
}

/**
 * The serializer's suspend readFrom (its Java form takes the continuation as last argument).
 */
suspend fun DataSerializer.readFrom(input: InputStream): Any =
    suspendCoroutineUninterceptedOrReturn<Any> { continuation ->
        readFrom(input, BaseContinuation.of(continuation))
    }

/**
 * The serializer's suspend writeTo (its Java form takes the continuation as last argument).
 */
suspend fun DataSerializer.writeTo(value: Any?, output: OutputStream): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        writeTo(value, output, BaseContinuation.of(continuation))
    }
