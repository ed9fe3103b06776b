/*
 * Continuation whose invokeSuspend rethrows a failed result and otherwise returns the result as it
 * came.
 */
package unnamed;

public final class ResultSuspendContinuation extends RestrictedCoroutine {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public ResultSuspendContinuation(Continuation2 completion) {
        super(completion);
    }
}
