/*
 * Holds the suspended state of its owner's collectAll. On resume, it stores the result, sets the
 * label's top bit to mark a resumed call, and calls collectAll again with itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation4 extends ContinuationImpl2 {
    public Object result;
    public int label;

    public final Providers owner;

    public Serializable savedState;
    public Iterator iterator;

    public SuspendContinuation4(Providers ledgerService, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        owner = ledgerService;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collectAll(null, null, this);
    }
}
