package unnamed;

/**
 * The markers of the suspension protocol: a suspending call returns COROUTINE_SUSPENDED when it
 * will resume its continuation later instead of returning a value now.
 */
public enum CoroutineSingletons {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED
}
