/*
 * Forwarding source that counts the bytes it reads and throws an IOException when the stream ends
 * before the expected length or runs past it. In strict mode it caps each request at the bytes
 * still remaining and reports end of stream once all of them have been read.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final long expectedLength;
    public final boolean strictLength;

    public FixedLengthSource(Source2 source2, long j, boolean z) {
        super(source2);
        this.expectedLength = j;
        this.strictLength = z;
    }

    @Override
    public final long read(Buffer2 buffer2, long j) {
        buffer2.getClass();
        long j2 = this.bytesRead;
        long j3 = this.expectedLength;
        // Once the count is past the limit, zero bytes are requested, so the delegate adds nothing
        // before the error below is thrown.
        if (j2 > j3) {
            j = 0;
        } else if (this.strictLength) {
            long j4 = j3 - j2;
            if (j4 == 0) {
                return -1L;
            }
            j = Math.min(j, j4);
        }
        long j5 = super.read(buffer2, j);
        if (j5 != -1) {
            this.bytesRead += j5;
        }
        long j6 = this.bytesRead;
        if ((j6 < j3 && j5 == -1) || j6 > j3) {
            if (j5 > 0 && j6 > j3) {
                // The value is the buffer size less the overrun: with a limit of 10, a total of 12
                // and a buffer size of 12, it is 10.
                long j7 = buffer2.size - (j6 - j3);
                Buffer2 buffer22 = new Buffer2();
                buffer22.copyFrom(buffer2);
                buffer2.write(buffer22, j7);
                buffer22.clear();
            }
            throw sneakyThrow(new IOException("expected " + j3 + " bytes but got " + this.bytesRead));
        }
        return j5;
    }

    // Throws a checked exception from a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
