package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Byte sink whose writes take byteCount bytes from a Buffer2 source.
 */
public interface Sink2 extends Closeable, Flushable {
   void write(Buffer2 source, long byteCount);

   @Override
   void close();

   Timeout timeout();

   @Override
   void flush();
}
