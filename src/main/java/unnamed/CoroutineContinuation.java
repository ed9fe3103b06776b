/*
 * Resumes target's refresh: invokeSuspend stores the result, sets the sign bit of flags, then
 * calls target.refresh with this continuation.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl2 {
	public final MultiPanelController target;
	public MultiPanelController sourceOwner;
	public Object result;
	public int flags;

	public CoroutineContinuation(MultiPanelController target, ContinuationImpl2 completion) {
		super(completion);
		this.target = target;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flags |= 0x80000000;
		return target.refresh(this);
	}
}
