/*
 * Suspend lambda over a FileLockHandler's shared native counter. Kind 0 reads the counter's
 * current value; any other kind increments the counter and returns the new value. Both return the
 * value boxed as an Integer. invoke goes through create and then invokeSuspend, so each call runs
 * on a fresh instance bound to the given continuation.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterSuspendLambda extends LambdaImpl implements BinaryFunction {
    public final int kind;
    public final FileLockHandler state;

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        // Copies keep the state but normalise the kind: 0 stays 0 and every other value becomes 1.
        int n = this.kind;
        FileLockHandler fileLockHandler = this.state;
        switch (n) {
            default: {
                return new CounterSuspendLambda(fileLockHandler, continuation, 1);
            }
            case 0: 
        }
        return new CounterSuspendLambda(fileLockHandler, continuation, 0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        NpSource npSource = (NpSource)object;
        object = (Continuation2)object2;
        switch (n) {
            default: {
                return ((CounterSuspendLambda)this.create(npSource, (Continuation2)object)).invokeSuspend(unitValue);
            }
            case 0: 
        }
        return ((CounterSuspendLambda)this.create(npSource, (Continuation2)object)).invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        NativeSharedCounter nativeSharedCounter = SharedCounterKey.sharedCounter;
        FileLockHandler fileLockHandler = this.state;
        // Rethrows if the resumed result is a failure, before the counter is touched.
        kotlin.ResultKt.throwOnFailure(object);
        switch (n) {
            default: {
                // The counter id comes from the SharedCounterKey held by counterHolder, which is
                // read again on each call.
                n = nativeSharedCounter.nativeIncrementAndGetCounterValue(((SharedCounterKey)fileLockHandler.counterHolder.getValue()).counterId);
                return new Integer(n);
            }
            case 0: 
        }
        n = nativeSharedCounter.nativeGetCounterValue(((SharedCounterKey)fileLockHandler.counterHolder.getValue()).counterId);
        return new Integer(n);
    }

    public CounterSuspendLambda(FileLockHandler fileLockHandler, Continuation2 continuation2, int n) {
        super(2, continuation2);
        this.kind = n;
        this.state = fileLockHandler;
    }
}
