/*
 * Forwards every buffer write to the wrapped Sink, flushing after each one and adding its byte
 * count to bytesWritten.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class CountingSink extends ForwardingSink {
   public long bytesWritten;
   public final MultipartRequestBodyWrapper body;

   public CountingSink(MultipartRequestBodyWrapper body, Sink delegate) {
      super(delegate);
      this.body = body;
   }

   @Override
   public final void write(Buffer bytes, long source) throws IOException {
      bytes.getClass();
      super.write(bytes, source);
      flush();
      // The count is added only after the write and flush return, so a write that throws leaves
      // the total unchanged.
      this.bytesWritten += source;
      this.body.body.contentLength();
   }
}
