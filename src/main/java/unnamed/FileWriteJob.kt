package unnamed

import java.io.File
import java.io.FileOutputStream

class FileWriteJob(file: File, serializer: DataSerializer) : FileReadScope(file, serializer), WriteScope {

    override suspend fun write(value: Any?) {
        // Writing after close fails immediately.
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        val stream = FileOutputStream(file)
        stream.use {
            serializer.writeTo(value, SwitchableOutputStream(it))
            // make sure the data reaches the disk before the stream is closed
            it.fd.sync()
        }
    }
}
