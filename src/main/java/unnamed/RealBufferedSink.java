/*
 * Buffers writes for a wrapped Sink2: the write methods append to an in-memory Buffer2, then pass
 * only complete segments downstream, so a partly filled tail waits for emit, flush or close. Most
 * writers check the closed flag first and report an illegal state once it is set. emit writes out
 * everything buffered, and flush also flushes the sink. close drains the buffer, closes the sink
 * and sets the flag even when either step throws.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink2 {
   /**
    * Bytes not yet handed to the sink; created here and exposed through buffer().
    */
   public final Buffer2 buffer;
   public final Sink2 sink;
   /**
    * Set only by close, after the final write and the sink close have been attempted.
    */
   public boolean closed;

   public RealBufferedSink(Sink2 sink) {
      this.sink = sink;
      this.buffer = new Buffer2();
   }

   @Override
   public final BufferedSink2 writeUtf8(String string) {
      if (!this.closed) {
         this.buffer.writeUtf8(string);
         // Only complete segments are written, so a short string stays in the buffer until emit,
         // flush or close.
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeByteString(ByteString byteString) {
      if (!this.closed) {
         this.buffer.writeByteString(byteString);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeDecimalLong(long value) {
      if (!this.closed) {
         this.buffer.writeDecimalLong(value);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeRange(int offset, int byteCount, byte[] source) {
      if (!this.closed) {
         // Arguments arrive as offset, count, source but the buffer takes source, offset, count.
         this.buffer.write(source, offset, byteCount);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final Buffer2 buffer() {
      return this.buffer;
   }

   @Override
   public final void close() {
      // A second close sees the flag already set and does nothing.
      try {
         Sink2 sink = this.sink;
         if (!this.closed) {
            Throwable thrown;
            try {
               Buffer2 buffer = this.buffer;
               long size = buffer.size;
               if (size > 0L) {
                  sink.write(buffer, size);
               }
               thrown = null;
            } catch (Throwable e) {
               thrown = e;
            }

            try {
               sink.close();
            } catch (Throwable e) {
               // The first failure wins: if the final write failed, an error from sink.close is
               // dropped.
               if (thrown == null) {
                  thrown = e;
               }
            }

            // The flag is set before rethrowing, so a failed close is not retried by a later call.
            this.closed = true;
            if (thrown != null) {
               throw thrown;
            }
         }
      } catch (Throwable e) {
         // Lets a checked Throwable escape even though close declares none.
         throw rethrow(e);
      }
   }

   @Override
   public final BufferedSink2 writeLongLe(long value) {
      if (!this.closed) {
         this.buffer.writeLongLe(value);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final void flush() {
      if (!this.closed) {
         Buffer2 buffer = this.buffer;
         long size = buffer.size;
         Sink2 sink = this.sink;
         if (size > 0L) {
            sink.write(buffer, size);
         }

         // Unlike emitCompleteSegments, this writes the partial tail as well before flushing
         // downstream.
         sink.flush();
      } else {
         StateChecks.illegalState("closed");
      }
   }

   @Override
   public final BufferedSink2 emit() {
      if (!this.closed) {
         long size = this.buffer.size;
         if (size > 0L) {
            this.sink.write(this.buffer, size);
         }

         return this;
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final boolean isOpen() {
      return !this.closed;
   }

   @Override
   public final long writeAll(Source2 source) {
      long total;
      long read;
      // Reads at most 8192 bytes per pass and emits complete segments after each read until the
      // source returns -1; a source yielding 8192 then 1808 bytes gives 10000, and any trailing
      // partial segment stays buffered.
      for(total = 0L; (read = source.read(this.buffer, 8192L)) != -1L; this.emitCompleteSegments()) {
         total += read;
      }

      return total;
   }

   @Override
   public final BufferedSink2 emitCompleteSegments() {
      if (!this.closed) {
         // Zero when no segment is full, in which case nothing is written.
         long byteCount = this.buffer.completeSegmentByteCount();
         if (byteCount > 0L) {
            this.sink.write(this.buffer, byteCount);
         }

         return this;
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public final String toString() {
      return "buffer(" + this.sink + ')';
   }

   @Override
   public final BufferedSink2 write(byte[] source) {
      if (!this.closed) {
         this.buffer.write(source, 0, source.length);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeByte(int value) {
      if (!this.closed) {
         this.buffer.writeByte(value);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeInt(int value) {
      if (!this.closed) {
         this.buffer.writeInt(value);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final BufferedSink2 writeShort(int value) {
      if (!this.closed) {
         this.buffer.writeShort(value);
         return this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
         return null;
      }
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      if (!this.closed) {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      } else {
         StateChecks.illegalState("closed");
      }
   }

   @Override
   public final int write(ByteBuffer source) {
      if (!this.closed) {
         // Returns how many bytes were taken from the ByteBuffer, not how many reached the sink.
         int written = this.buffer.write(source);
         this.emitCompleteSegments();
         return written;
      } else {
         StateChecks.illegalState("closed");
         return 0;
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
