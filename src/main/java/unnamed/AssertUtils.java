/*
 * Handles failures in two ways. The fail, verify, requireNonNull and throw forms always throw,
 * building the message by concatenating their arguments. logUnexpected only logs, reportUnexpected
 * only records, and reportError, together with the forms routed to it, writes a severe log line
 * and records an exception with CrashlyticsReporter; all three then return so the caller goes on.
 * The other one-line forms delegate and add no behavior of their own.
 */
package unnamed;

import rs.core.MpLoggerKt;

/**
 * Failures and reports: the fail forms stop with an exception, the report and log forms record
 * the problem and let the caller go on.
 */
public final class AssertUtils {
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(Object value, String prefix) {
        // The prefix comes first: fail(7, "Bad id: ") throws with "Bad id: 7", and a null value
        // becomes "null".
        throw new IllegalStateException(prefix + value);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fail(Object first, String prefix, String middle, Object second, String suffix) {
        // Parts join in the order prefix, first, middle, second, suffix: fail(3, "Size ", " over
        // ", 2, "") gives "Size 3 over 2".
        throw new IllegalStateException(prefix + first + middle + second + suffix);
    }

    public static void failUnexpected(Object value, String prefix) {
        fail(value, prefix);
    }

    public static void failWith(Object value, String prefix) {
        fail(value, prefix);
    }

    public static void failWithMessage(Object value, String prefix) {
        fail(value, prefix);
    }

    public static void requireNonNull(String message) {
        // Throws unconditionally; there is no value to test, because the caller has already found
        // the null.
        throw new NullPointerException(message);
    }

    /** Called where a state that cannot occur was reached. */
    public static void verify() {
        throw new IllegalStateException();
    }

    /** The message ends with the size. */
    public static void throwIndexOutOfBounds(int size, Object message) {
        // String.valueOf turns a null message into "null"; message "Index: " with size 4 gives
        // "Index: 4".
        throw new IndexOutOfBoundsException(String.valueOf(message) + size);
    }

    public static void throwWithSize(int size, Object message) {
        throwIndexOutOfBounds(size, message);
    }

    public static void logUnexpected(Object value, String prefix) {
        MpLoggerKt.severe(prefix + value);
    }

    public static void report(String message, Throwable cause) {
        // Throws, wrapping cause, exactly as fail(String, Throwable) does, so it never returns.
        throw new RuntimeException(message, cause);
    }

    public static void report(String prefix, Object first, String middle, Object second) {
        // Example: report("Size ", 3, " > ", 2) reports "Size 3 > 2", with second appended last by
        // reportError.
        reportError(second, prefix + first + middle);
    }

    public static void reportError(Object value, String prefix) {
        String message = prefix + value;
        MpLoggerKt.severe(message);
        // The exception is created only to be recorded, never thrown, so execution continues after
        // the report.
        CrashlyticsReporter.logException(new IllegalStateException(message));
    }

    public static void checkFormat(Object value, String prefix) {
        reportError(value, prefix);
    }

    public static void reportUnexpected() {
        // Records without logging, unlike reportError.
        CrashlyticsReporter.logException(new IllegalStateException("Unexpected value"));
    }
}
