package unnamed;

/**
 * The base of a compiled suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda), under the
 * name the JSON reader's lambda takes.
 */
public abstract class SuspendLambdaBase extends ContinuationBase {
    public SuspendLambdaBase(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
