package unnamed;

/**
 * Helpers that always throw; callers use them to fail a precondition or state check.
 */
public abstract class Failures {
	public static final void failIllegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}

	public static final void failIllegalState(String message) {
		throw new IllegalStateException(message);
	}

	public static final void illegalState(String message) {
		failIllegalState(message);
	}

	public static final void fail(String message) {
		throw new IllegalStateException(message);
	}

	/** A failed state check that carries no message. */
	public static final void fail() {
		throw new IllegalStateException();
	}

	/** An index outside a list's range (Kotlin's "index: i, size: n" message). */
	public static final void failIndex(String message) {
		throw new IndexOutOfBoundsException(message);
	}

	public static final void failWithValue(Object value, String message) {
		throw new IllegalStateException(message + value);
	}

	/** Kotlin's TODO(): the failure of code that is not written yet. */
	public static final void notImplemented() {
		throw new kotlin.NotImplementedError("An operation is not implemented.");
	}

	public static final void noWhenBranch() {
		throw new kotlin.NoWhenBranchMatchedException();
	}
}
