/*
 * Discards written data by skipping the given byte count out of the source buffer. Flush and close
 * do nothing, and no timeout applies.
 */
package unnamed;

public final class NullSink implements Sink2 {
   @Override
   public final void write(Buffer2 source, long byteCount) {
      source.skip(byteCount);
   }

   @Override
   public final void flush() {
   }

   @Override
   public final Timeout timeout() {
      return Timeout.NONE;
   }

   @Override
   public final void close() {
   }
}
