/*
 * Continuation step that stores each result, sets the top bit of labelBits, then hands itself to
 * owner.resume and returns whatever that call returns.
 */
package unnamed;

/**
 * Continuation implementation that resumes owner with given Result.
 */
public final class ResumeContinuation3 extends ContinuationImpl2 {

	public final SuspendOwner owner;
	public SuspendOwner spilledOwner;
	public CallbackResetter step;
	public int labelBits;
	public Object lastResult;

	public ResumeContinuation3(SuspendOwner owner_, ContinuationImpl2 completion) {
		super(completion);
		owner = owner_;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		lastResult = result;
		// The top bit is set on every resume and never cleared here, so owner.resume always sees
		// it set.
		labelBits |= 0x80000000;
		Object res = owner.resume(this);
		return res;
	}
}
