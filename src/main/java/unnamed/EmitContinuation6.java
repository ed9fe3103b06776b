/*
 * Resumption point for a suspended emit: it keeps the resumed result and calls the collector's
 * emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation6 extends ContinuationImpl2 {

    public Object result;
    public int label;
    public final ValueEmitter collector;

    public EmitContinuation6(ValueEmitter flowCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
