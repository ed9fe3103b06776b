package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The launched-effect block of ComposeStateHelper.rememberSpringValue (animateValueAsState's
 * LaunchedEffect): run in the effect's coroutine, it receives the targets sent on the channel and
 * animates the animatable to each (RoomTransactionCoroutineKt.roomTransactionAsync).
 */
public final class RoomTransactionCoroutine implements BinaryFunction {
    public final AsyncResult channel;
    public final AnimatedValueState animatable;
    public final MutableValue specState;
    public final MutableValue listenerState;

    public RoomTransactionCoroutine(AsyncResult channel, AnimatedValueState animatable, MutableValue specState,
            MutableValue listenerState, Continuation completion) {
        this.channel = channel;
        this.animatable = animatable;
        this.specState = specState;
        this.listenerState = listenerState;
    }

    /**
     * scope is the launched coroutine's scope; the per-target animations are launched in a scope
     * over its context, so they are children of this coroutine. The spec and listener holders are
     * read as their snapshot states (Platform.newState makes SnapshotValue).
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        NpSource effectScope = new ContextScope(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
        return RoomTransactionCoroutineKt.roomTransactionAsync((kotlinx.coroutines.channels.Channel) this.channel,
                this.animatable, ((SnapshotValue) this.specState).state, ((SnapshotValue) this.listenerState).state,
                effectScope, (Continuation) continuation);
    }
}
