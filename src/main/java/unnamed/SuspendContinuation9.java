package unnamed;

/**
 * Holds state for a suspended withPermit call so it can be resumed where it left off.
 */
public final class SuspendContinuation9 extends ContinuationImpl2 {
    public Object L$0;
    public kotlinx.coroutines.sync.Semaphore L$1;
    public Object result;
    public final PermitGuard this$0;
    public int signBits;
    /**
     * A pending answer and collector that a cancelled wait hands back (Initializer case 11: the
     * answer gets false, then the collector runs); nothing in the tree sets them yet.
     */
    public ScopeInitializer pendingValue;
    public NoArgAction pendingCollector;

    public SuspendContinuation9(PermitGuard permitGuard, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = permitGuard;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.signBits |= Integer.MIN_VALUE;
        // Re-enters withPermit with this object, which reads result and the saved fields to
        // continue.
        return this.this$0.withPermit(this);
    }
}
