/*
 * Helpers that always throw, either IllegalArgumentException or IllegalStateException with the
 * given message; they never return normally.
 */
package unnamed;

public abstract class PreconditionUtils {

	public static final void failIllegalArgument(String msg) {
		throw new IllegalArgumentException(msg);
	}

	public static final void failIllegalState(String msg) {
		throw new IllegalStateException(msg);
	}
}
