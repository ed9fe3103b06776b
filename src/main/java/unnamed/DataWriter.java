/*
 * Declares a closeable sink whose writes of bytes, doubles, ints, longs and strings each take an
 * integer index.
 */
package unnamed;

import java.io.Closeable;

public interface DataWriter extends Closeable {
    void writeBytes(int index, byte[] bytes);

    void writeDouble(double value, int index);

    void writeInt(int index);

    void writeLong(int index, long value);

    void writeString(int index, String value);
}
