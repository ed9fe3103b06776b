package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The lines of a BufferedReader as a sequence (Kotlin's LinesSequence, which lineSequence() wraps
 * in a once-only sequence). Reading is lazy: each line is read when hasNext asks for it, and the
 * sequence ends at the first null line. The reader is not closed here; the caller owns it.
 * kind is the merged-class selector the caller passes (1 = the lines sequence); it is kept only.
 */
public final class LineSource implements ItemSequence {
    public final Closeable reader;
    public final int kind;

    public LineSource(Closeable reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        final BufferedReader bufferedReader = (BufferedReader) this.reader;
        return new Iterator() {
            private String nextValue;
            private boolean done;

            @Override
            public boolean hasNext() {
                if (this.nextValue == null && !this.done) {
                    try {
                        this.nextValue = bufferedReader.readLine();
                    } catch (IOException e) {
                        // As in Kotlin, the read failure reaches the caller unchanged.
                        throw LineSource.<RuntimeException>rethrowUnchecked(e);
                    }
                    if (this.nextValue == null) {
                        this.done = true;
                    }
                }
                return this.nextValue != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String answer = this.nextValue;
                this.nextValue = null;
                return answer;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
