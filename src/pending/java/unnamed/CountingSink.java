package unnamed;

/**
 * Counts bytes passed to the delegate sink, flushing after every write.
 */
public final class CountingSink extends DelegatingSink {
   public long bytesWritten;
   public final ProgressRequestBody body;

   public CountingSink(ProgressRequestBody body, ByteSink delegate) {
      super(delegate);
      this.body = body;
   }

   @Override
   public final void write(Buffer2 bytes, long source) {
      bytes.getClass();
      super.write(bytes, source);
      flush();
      // Counted only after the delegate accepts the write, so a failed write is not counted.
      this.bytesWritten += source;
      this.body.delegate.contentLength();
   }
}
