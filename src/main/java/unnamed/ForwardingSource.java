/*
 * Wraps another Source2 and passes reads, timeouts and close straight to it, so a subclass can
 * override single calls while the rest still reach the wrapped source.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source2 {
    private final Source2 delegate;

    public ForwardingSource(Source2 delegate) {
        // getClass() acts as a null check: a null delegate throws NullPointerException here rather
        // than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @DeprecatedDelegate
    public final Source2 _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source2 delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        // The same null check for sink happens before any delegation.
        sink.getClass();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(getClass().getSimpleName()).append('(');
        stringBuilder.append(this.delegate);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
