package unnamed;

/**
 * The marker of the suspension protocol (CoroutineSingletons.COROUTINE_SUSPENDED, the served
 * kotlin.coroutines.intrinsics marker) under the name its readers use.
 */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendState() {
    }
}
