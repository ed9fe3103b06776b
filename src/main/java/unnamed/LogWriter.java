/*
 * A Writer that buffers characters and sends each completed line to the Android debug log under
 * the FragmentManager tag. Newline characters are not logged; they only trigger the send.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer;

    public LogWriter() {
        super();
        this.buffer = new StringBuilder(128);
    }

    public final void flushBuffer() {
        // An empty buffer is skipped, so repeated newlines, or a flush right after a newline, log
        // nothing.
        if (this.buffer.length() > 0) {
            Log.d("FragmentManager", this.buffer.toString());
            StringBuilder buffer = this.buffer;
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        this.flushBuffer();
    }

    @Override
    public final void flush() {
        this.flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; ++i) {
            char c = cbuf[off + i];
            if (c == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
