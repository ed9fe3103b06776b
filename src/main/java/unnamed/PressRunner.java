package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The scope body of a scrollable state's scroll: runs the block on the scroll scope under the
 * state's mutator mutex (served) at the given priority.
 */
public final class PressRunner implements Function2<Object, Object, Object> {
    public final StateMachine priority;
    public final MutatorMutex mutex;
    public final BinaryFunction block;
    public final Object receiver;

    public PressRunner(StateMachine priority, MutatorMutex mutex, BinaryFunction block, Object receiver, Continuation2 completion) {
        this.priority = priority;
        this.mutex = mutex;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return mutex.mutateWith(receiver, MutatePriority.valueOf(priority.name()), (Function2) block, (Continuation) continuation);
    }
}
