/*
 * OutputStream adapter over one of three sinks. kind is chosen at construction and never changes,
 * and each method switches on kind and casts the stored sink to match. Kind 1 is handled as a
 * RealBufferedSink: writes go into its buffer followed by emitCompleteSegments, writes to a closed
 * sink fail, a flush on a closed sink is skipped, and close closes it. Kind 0 ignores flush and
 * close.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// kind 0 writes to a Buffer2, kind 1 to a BufferedSink2, kind 2 to a FileOutputStream
public final class SwitchableOutputStream extends OutputStream {
    public final int kind;
    /**
     * Typed as Object and cast per kind, so a sink that does not match its kind fails with a
     * ClassCastException on first use.
     */
    public final Object sink;

    public SwitchableOutputStream(FileOutputStream fileOutputStream) {
        this.kind = 2;
        this.sink = fileOutputStream;
    }

    /**
     * Any kind can be passed here. Kind 0 then requires a Buffer2, and kind 1 requires a
     * RealBufferedSink.
     */
    public SwitchableOutputStream(BufferedSink2 byteSink, int kind) {
        this.kind = kind;
        this.sink = byteSink;
    }

    @Override
    public void write(byte[] b) throws IOException {
        int kind = this.kind;
        Object sink = this.sink;
        switch (kind) {
            case 2:
                // getClass() rejects a null array with a NullPointerException before writing.
                b.getClass();
                ((FileOutputStream) sink).write(b);
                return;
            default:
                // OutputStream.write(byte[]) delegates to write(b, 0, b.length), which routes
                // kinds 0 and 1 through the three-argument write below.
                super.write(b);
                return;
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((BufferedSink2) this.sink).close();
                break;
            default:
                break;
        }
    }

    @Override
    public final void flush() throws IOException {
        int kind = this.kind;
        Object sink = this.sink;
        switch (kind) {
            case 0:
                break;
            case 1:
                RealBufferedSink bufferedSink = (RealBufferedSink) sink;
                // A flush on a closed sink is skipped silently, whereas a write to one fails.
                if (!bufferedSink.closed) {
                    bufferedSink.flush();
                }
                break;
            default:
                ((FileOutputStream) sink).flush();
                break;
        }
    }

    @Override
    public String toString() {
        int kind = this.kind;
        Object sink = this.sink;
        switch (kind) {
            case 0:
                // The stream is described as its sink followed by ".outputStream()". Kind 2 falls
                // back to Object's default text.
                return (Buffer2) sink + ".outputStream()";
            case 1:
                return (BufferedSink2) sink + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(byte[] data, int offset, int count) throws IOException {
        int kind = this.kind;
        Object sink = this.sink;
        data.getClass();
        switch (kind) {
            case 0:
                ((Buffer2) sink).write(data, offset, count);
                break;
            case 1:
                RealBufferedSink bufferedSink = (RealBufferedSink) sink;
                if (!bufferedSink.closed) {
                    bufferedSink.buffer.write(data, offset, count);
                    // Complete segments are emitted after each write, so bytes can leave the
                    // buffer before flush is called.
                    bufferedSink.emitCompleteSegments();
                    break;
                } else {
                    // A closed kind-1 sink rejects the write through Checks.fail with the message
                    // "closed".
                    Checks.fail("closed");
                    break;
                }
            default:
                ((FileOutputStream) sink).write(data, offset, count);
                break;
        }
    }

    @Override
    public final void write(int b) throws IOException {
        int kind = this.kind;
        Object sink = this.sink;
        switch (kind) {
            case 0:
                ((Buffer2) sink).writeByte(b);
                break;
            case 1:
                RealBufferedSink bufferedSink = (RealBufferedSink) sink;
                if (!bufferedSink.closed) {
                    // Only the low 8 bits are kept, as OutputStream.write(int) defines; for
                    // example, 0x1FF writes 0xFF.
                    bufferedSink.buffer.writeByte((byte) b);
                    bufferedSink.emitCompleteSegments();
                    break;
                } else {
                    Checks.fail("closed");
                    break;
                }
            default:
                ((FileOutputStream) sink).write(b);
                break;
        }
    }

    private void closeStub() {
    }

    private void flushStub() {
    }

    private void writeStub() {
    }
}
