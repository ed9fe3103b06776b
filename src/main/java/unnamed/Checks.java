/*
 * Static throw helpers for callers that need an exception of a fixed type and message. Every void
 * method here ends in a throw on every path, so none returns normally. Many are aliases with the
 * same body or one-line forwards (throwUninitialized, noBranch, failUnreachable, rethrow). The
 * generic requireValue, checkNotNull and verify instead return their argument unchanged when it is
 * non-null, so a caller can check and use a value in one expression; the two equality helpers
 * never throw.
 */
package unnamed;

import java.util.Objects;

/**
 * Failed checks and requirements, thrown as Kotlin's check, require, error and lateinit would
 * throw them: a failed state check as IllegalStateException, a failed requirement on an argument
 * as IllegalArgumentException, a lateinit property read before it is set as
 * UninitializedPropertyAccessException.
 */
public abstract class Checks {

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first argument's equals decides; equalsNullSafe gives the same result.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNull(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUninitializedProperty(String propertyName) {
        // The message is built here, so propertyName "adapter" reads "lateinit property adapter
        // has not been initialized"; the two methods below forward to this one and give the same
        // text.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    /**
     * Returns the value itself when non-null; a null fails as a broken requirement with the fixed
     * text "Required value was null.".
     */
    public static <T> T requireValue(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }

    /**
     * Unlike requireValue, a null here throws a NullPointerException with no message; verify
     * forwards to this and returns the same value.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T verify(T value) {
        return checkNotNull(value);
    }

    /**
     * The no-argument failures carry the fixed text "Check failed.", except throwIllegalState(),
     * whose exception has no message.
     */
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static void failIllegalState() {
        throw new IllegalStateException("Check failed.");
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    // The throw helpers of Kotlin's compiled code under the names the Java callers use (as the
    // merged Assert.kt companion had them).
    public static void throwIllegalState(Object error) {
        // String.valueOf turns a null argument into the message "null" instead of failing inside
        // the helper.
        throw new IllegalStateException(String.valueOf(error));
    }

    public static void throwIllegalStateWithMessage(Object argument, String prefix) {
        // The prefix comes first: argument 5 with prefix "index: " gives the message "index: 5".
        throw new IllegalStateException(prefix + argument);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Thrown with no message; throwNoSuchElement below carries one.
     */
    public static void throwEmptyNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void throwRuntimeError(Object argument, String prefix) {
        // Same message order as throwIllegalStateWithMessage, but a plain RuntimeException.
        throw new RuntimeException(prefix + argument);
    }

    public static void failWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }

    public static void assertFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void nullValue(String message) {
        throw new IllegalStateException(message);
    }

    public static void unexpected(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void badArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwError(String message) {
        // An Error, not an Exception, so a catch block for Exception does not stop it.
        throw new Error(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /**
     * A code path that the caller's logic never reaches.
     */
    public static void unreachable() {
        // Every unreachable path throws the same message, whichever of the three names the caller
        // uses.
        throw new IllegalStateException("Unreachable");
    }

    public static void failUnreachable() {
        unreachable();
    }

    public static void failUnexpected() {
        unreachable();
    }

    public static void checkInvariant() {
        throw new IllegalStateException("Check failed.");
    }

    /**
     * A when with no branch for its value, as Kotlin's NoWhenBranchMatchedException.
     */
    public static void throwNoWhenBranch() {
        // Both aliases below forward here, so all three throw the same Kotlin exception type.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throwNoWhenBranch();
    }

    public static void noBranch() {
        throwNoWhenBranch();
    }

    /**
     * Throws the throwable as it is: unchecked ones directly, others inside a RuntimeException.
     */
    public static void raise(Throwable throwable) {
        // Unchecked throwables keep their type and stack trace, so a caller's catch for a specific
        // RuntimeException or Error still matches.
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        // A checked throwable is wrapped because a method with no throws clause cannot throw it
        // directly; the original stays reachable as the cause.
        throw new RuntimeException(throwable);
    }

    /**
     * Fails with the message, as Kotlin's error(message): an IllegalStateException.
     */
    public static void raise(String message) {
        // A String argument selects this overload and a Throwable argument the one above.
        throw new IllegalStateException(message);
    }

    public static void rethrow(Throwable throwable) {
        raise(throwable);
    }
}
