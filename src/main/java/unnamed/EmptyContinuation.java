/*
 * Two shared continuation constants, told apart by kind. COMPLETED (kind 0) throws
 * IllegalStateException when its context is read or it is resumed. ACTIVE (kind 1) reports the
 * empty coroutine context and ignores resumption. Instances are stateless, so the constants can be
 * shared freely.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation2 {

    public static final EmptyContinuation COMPLETED;
    public static final EmptyContinuation ACTIVE;

    public final int kind;

    static {
        COMPLETED = new EmptyContinuation(0);
        ACTIVE = new EmptyContinuation(1);
    }

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext getContext() {
        switch (kind) {

            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;

        }

    }

    @Override
    public final void resumeWith(Object result) {

        // For kind 1 the result is discarded, so resuming ACTIVE has no effect.
        switch (kind) {

            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                break;

        }


    }

    @Override
    public String toString() {

        // Kind 0 reports the same message that its other methods throw.
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }

    }

    private void discard(Object value) {

    }

}
