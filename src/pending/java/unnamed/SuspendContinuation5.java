/*
 * Holds the suspended state (flow group, collector, last result and resume label) for a suspending
 * ViewModelScope.execute call and resumes that call with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl2 {
    public ValueHolder3 flowGroup;
    public AbstractSchedule collector;
    public Object result;
    public int label;

    public SuspendContinuation5(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label to mark the next call as a resumption of this continuation,
        // not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return ViewModelScope.execute(null, this);
    }
}
