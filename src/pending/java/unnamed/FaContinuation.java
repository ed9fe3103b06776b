/*
 * Continuation object for FaStateMachine.execute, with public fields for the values that call
 * works with. On resume it stores the result, sets label's top bit and calls execute again with
 * six nulls and itself.
 */
package unnamed;

public final class FaContinuation extends ContinuationImpl2 {
    public FaStateMachine state;
    public ImageOptions2 options;
    public ActionCall call;
    public ResourceKey2 resourceKey;
    public Object receiver;
    public Playable playable;
    public ExecutionHandle handle;
    public int savedLabel;
    public Object result;
    public int label;
    public final FaStateMachine host;

    public FaContinuation(FaStateMachine faStateMachine, ContinuationImpl2 completion) {
        super(completion);
        this.host = faStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, null, null, null, null, this);
    }
}
