package unnamed;

/**
 * kotlinx.coroutines' stack trace recovery switch, read before a channel rethrows its close cause:
 * 1 when exceptions get their stack trace rebuilt across coroutines, 0 when they are rethrown as
 * they are. The tree's copy rethrows them as they are.
 */
public abstract class StackTraceRecovery {
    public static final int enabled = 0;
}
