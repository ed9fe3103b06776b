/*
 * Base for sinks that pass every write, flush, close and timeout call on to one wrapped sink.
 * Subclasses override the non-final methods to intercept some of them.
 */
package unnamed;

public abstract class ForwardingSink implements Sink2 {
    private final Sink2 delegate;

    public ForwardingSink(Sink2 sink2) {
        this.delegate = sink2;
    }

    @DeprecatedApi
    public final Sink2 _deprecated_delegate() {
        // Returns the same delegate as delegate(), under the deprecated annotation.
        return this.delegate;
    }

    @Override // unnamed.Sink2
    public void close() {
        this.delegate.close();
    }

    public final Sink2 delegate() {
        return this.delegate;
    }

    @Override // unnamed.Sink2
    public void flush() {
        this.delegate.flush();
    }

    @Override // unnamed.Sink2
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints the runtime subclass name around the delegate, e.g. a subclass Foo over sink S
        // prints Foo(S).
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override // unnamed.Sink2
    public void write(Buffer2 buffer2, long j) {
        this.delegate.write(buffer2, j);
    }
}
