/*
 * Suspension state for FileLockHandler.runWithLock. It keeps three saved arguments, the last
 * result and a label; on resume it sets the label's sign bit and calls runWithLock again with
 * itself.
 */
package unnamed;

public final class RetryContinuation2 extends ContinuationImpl2 {
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object result;
    public int label;
    public final FileLockHandler outer;
    
    public RetryContinuation2(final FileLockHandler outer, final ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.runWithLock(null, this);
    }
}
