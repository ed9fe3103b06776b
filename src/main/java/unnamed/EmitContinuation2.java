/*
 * Continuation frame for a suspending emit on emitter. On resumption, invokeSuspend stores the
 * resumed value in input, sets the sign bit of flags, and calls emitter.emit again with this frame
 * and a null value.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl2 {
    public Object result;
    public Object input;
    public int flags;
    public final ValueEmitter emitter;

    public EmitContinuation2(ValueEmitter emitter, Continuation2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
