/*
 * Continuation state for a suspending call into owner.a. It keeps the last resume result and a
 * label, and each resume calls owner.a again with this object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl2 {
	public PreloadConfig job;
	public Object result;
	public final hr4 owner;
	public int label;

	public ResumeContinuation(hr4 owner, ContinuationImpl2 continuationImpl) {
		super(continuationImpl);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks a resumed call
		this.label |= 0x80000000;
		// The result is whatever owner.a returns when called with 0 and this continuation.
		return this.owner.a(0L, this);
	}
}
