package unnamed;

import java.io.IOException;

/**
 * Turns IOExceptions from the wrapped sink into calls to errorHandler instead of throwing them.
 */
public final class ErrorSafeSink extends ForwardingSink {
    public boolean failed;
    public final TaskLambda errorHandler;

    public ErrorSafeSink(Sink2 sink, TaskLambda errorHandler) {
        super(sink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // After a failure, writes are dropped, but the source is still consumed so the caller's
        // buffer advances.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (Exception e) {
            // The wrapped sink's IOException is not declared (Kotlin); anything else goes on.
            if (!(e instanceof IOException)) throw e;
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        // Flush and close are still attempted after an earlier failure.
        try {
            super.flush();
        } catch (Exception e) {
            // The wrapped sink's IOException is not declared (Kotlin); anything else goes on.
            if (!(e instanceof IOException)) throw e;
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (Exception e) {
            // The wrapped sink's IOException is not declared (Kotlin); anything else goes on.
            if (!(e instanceof IOException)) throw e;
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
