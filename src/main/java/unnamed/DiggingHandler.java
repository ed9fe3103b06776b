package unnamed;

/**
 * The receiver of DispatchingLambda2 case 21: a request with two values (fuel and a duration in
 * seconds) is run as a DiggingCoroutine in the handler's coroutine scope, and the lambda reports
 * success at once.
 */
public interface DiggingHandler {
    /** The scope the request coroutines are launched in. */
    kotlinx.coroutines.CoroutineScope getScope();

    /**
     * Carries out one request to its end; a suspend function (returns COROUTINE_SUSPENDED while
     * it waits, continuation is resumed when done).
     */
    Object dig(float fuel, float durationSeconds, Continuation2 continuation);
}
