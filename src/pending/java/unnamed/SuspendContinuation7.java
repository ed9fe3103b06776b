/*
 * Continuation state for the owner's suspending fetch, holding the locals saved across suspension.
 * On resume it stores the result, sets the label's sign bit and calls fetch again with a null
 * argument, so fetch can tell a resumption from a first call.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SuspendContinuation7 extends ContinuationImpl2 {
    public int count;
    public LinkedHashMap map;
    public final SuspendingSource owner;
    public ContinuationHolder state;
    public SuspendingSource source;
    public String key;
    public Object result;
    public int label;
    public SuspendContinuation7(SuspendingSource owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public Object invokeSuspend(Object unitVar) {
        this.result = unitVar;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
