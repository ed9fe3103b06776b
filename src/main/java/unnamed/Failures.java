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

	public static final void failWithValue(Object value, String message) {
		throw new IllegalStateException(message + value);
	}

	public static final void noWhenBranch() {
		throw new kotlin.NoWhenBranchMatchedException();
	}
}
