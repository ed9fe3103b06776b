package unnamed;

/**
 * A function value that a coroutine or job runs; like Function1Base it has no members of its own.
 */
public interface CoroutineBody extends Function1Base {
}
