/*
 * Exposes a SeekableByteStream as a MediaDataSource with an unknown size of -1. It remembers the
 * position after each read so that sequential reads skip the seek. A position of -1 marks it
 * unknown and forces a seek on the next read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
   public StreamMediaDataSource(SeekableByteStream stream) {
      this.stream = stream;
   }

   @Override
   public final void close() {
   }

   @Override
   public final long getSize() {
      return -1L;
   }

   @Override
   public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) throws IOException {
      SeekableByteStream stream = this.stream;
      InputStream input = stream.stream;
      if (size == 0) {
         return 0;
      } else {
         try {
            if (offset < 0L) {
               return -1;
            }

            long current = this.position;
            if (current != offset) {
               // With a known position, an offset at or beyond the position plus the available
               // bytes counts as end of data. For example, position 100 with 50 available makes
               // offset 150 return -1.
               if (current >= 0L && offset >= current + input.available()) {
                  return -1;
               }

               stream.seek(offset);
               this.position = offset;
            }

            // A read is capped at the bytes currently available.
            if (size > input.available()) {
               size = input.available();
            }

            int read = stream.read(buffer, bufferOffset, size);
            if (read >= 0) {
               this.position += (long)read;
               return read;
            }
         } catch (IOException e) {
            // After a failure the position is unknown, so the next read seeks again.
            this.position = -1L;
            throw e;
         }

         // End of stream marks the position as unknown and reports end of data.
         this.position = -1L;
         return -1;
      }
   }

   public final SeekableByteStream stream;
   public long position;
}
