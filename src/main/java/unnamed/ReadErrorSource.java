/*
 * Delegates reads to the wrapped Source2; readError keeps the most recent read failure, and this
 * class never clears it on later successful reads.
 */
package unnamed;

public final class ReadErrorSource extends ForwardingSource {
    public Exception readError;

    // remembers the failure before passing it on
    @Override
    public final long read(Buffer2 buffer2, long l2) {
        try {
            return super.read(buffer2, l2);
        } catch (Exception e) {
            this.readError = e;
            throw e;
        }
    }

    public ReadErrorSource(Source2 source2) {
        super(source2);
    }
}
