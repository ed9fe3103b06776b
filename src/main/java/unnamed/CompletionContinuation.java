/*
 * Resumes a suspended CompletionChannel.run call: it stores the resumed value, sets label's sign
 * bit, then re-enters run with itself, wrapping any non-suspended result in ValueHolder8.
 */
package unnamed;

public final class CompletionContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;
    public final CompletionChannel owner;

    public CompletionContinuation(CompletionChannel owner, ContinuationImpl2 completeCont) {
        super(completeCont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.owner.run(null, 0, 0L, this);
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : new ValueHolder8(r);
    }
}
