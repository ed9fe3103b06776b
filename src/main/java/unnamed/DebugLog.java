/*
 * Every member is static, and the only state is the two fields below; the rest forwards at once to
 * MpLogger or the crash reporter. Plain lines go to MpLoggerKt.p, debug-level lines to
 * MpLoggerKt.d, and warnings and errors to MpLoggerKt.severe. Tagged severe lines join tag and
 * text with "::", because severe is called here with a single string. The formatted variants all
 * pass through formatMessage. Key-and-value reports set the custom key before logging the
 * exception, and the many same-bodied methods are plain aliases that callers pick by name.
 */
package unnamed;

import java.util.Locale;

import rs.core.MpLoggerKt;

/**
 * Log and error-report helpers over MpLogger and the crash reporter, with the small string, hash
 * and random helpers that the messages and their callers use. A "report" goes to the crash
 * reporter as a non-fatal IllegalStateException; an "error" or "warning" is a severe log line.
 */
public abstract class DebugLog {
    // The installed log, read by LandscapeItemRepository; nothing in the tree installs one.
    public static DebugLog instance;
    /**
     * Turns on the extra debug lines that callers guard with it.
     */
    public static boolean enabled;

    public static void log(String message) {
        MpLoggerKt.p(message);
    }

    public static void log(String tag, String message) {
        MpLoggerKt.p(tag, message);
    }

    public static void print(String message) {
        MpLoggerKt.p(message);
    }

    public static void logMessage(String prefix, Object value) {
        MpLoggerKt.p(prefix + value);
    }

    public static void logValue(String key, Object value) {
        MpLoggerKt.p(key + "=" + value);
    }

    public static void logValue(String prefix, String tag, Object value) {
        MpLoggerKt.p(tag, prefix + value);
    }

    /**
     * Parameter order is prefix, tag, value, unlike logWithTag(prefix, value, tag) further down.
     * The line goes to the debug level (d), not to p.
     */
    public static void verbose(String prefix, String tag, Object value) {
        MpLoggerKt.d(tag, prefix + value);
    }

    /**
     * warn, warning and logWarning below all write the same severe line; none of them reports to
     * the crash reporter.
     */
    public static void warn(String message) {
        MpLoggerKt.severe(message);
    }

    public static void warning(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logWarning(String message) {
        MpLoggerKt.severe(message);
    }

    public static void warningWithValue(String prefix, Object value) {
        MpLoggerKt.severe(prefix + value);
    }

    public static void error(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logError(String message) {
        MpLoggerKt.severe(message);
    }

    /** A caught exception, logged as an error with its message (the form the catch blocks use). */
    public static void logError(Throwable error) {
        // String.valueOf writes "null" for a null throwable and otherwise its toString, the class
        // name and message. Only that text is logged; logThrowable passes the throwable itself
        // instead.
        MpLoggerKt.severe(String.valueOf(error));
    }

    public static void logErrorValue(String prefix, Object value) {
        MpLoggerKt.severe(prefix + value);
    }

    public static void report(String message) {
        // Nothing is thrown. The new exception's stack trace is filled in at construction, so the
        // non-fatal report shows this method and its caller as the origin.
        CrashlyticsReporter.logException(new IllegalStateException(message));
    }

    public static void reportError(String message) {
        report(message);
    }

    public static void reportErrorWith(String prefix, Object value) {
        report(prefix + value);
    }

    /**
     * Sets the crash key first, so the report carries it.
     */
    public static void reportError(String key, Object value, String message) {
        CrashlyticsReporter.setCustomKey(key, value);
        report(message);
    }

    /**
     * The next six methods, error, logError, logKeyValue, logWithParam, reportValue and
     * logFailure, each forward unchanged to reportError(key, value, message), so each also sets
     * the key before reporting.
     */
    public static void error(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void logError(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void logKeyValue(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void logWithParam(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void reportValue(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void logFailure(String key, Object value, String message) {
        reportError(key, value, message);
    }

    public static void fail(String message) {
        // Unlike report, this stops the caller: the IllegalStateException is thrown, not logged.
        throw new IllegalStateException(message);
    }

    public static String concat(Object... parts) {
        // The concat, join and format helpers down to formatFailure only pass their arguments on
        // to StringUtils.concat. They differ in name and arity: varargs, three arguments or four
        // arguments.
        return StringUtils.concat(parts);
    }

    public static String concatThree(Object first, Object second, Object third) {
        return StringUtils.concat(first, second, third);
    }

    public static String concatFour(Object first, Object second, Object third, Object fourth) {
        return StringUtils.concat(first, second, third, fourth);
    }

    public static String join(Object... parts) {
        return StringUtils.concat(parts);
    }

    public static String join3(Object first, Object second, Object third) {
        return StringUtils.concat(first, second, third);
    }

    public static String joinPath(Object... parts) {
        return StringUtils.concat(parts);
    }

    public static String concatPath(Object first, Object second, Object third) {
        return StringUtils.concat(first, second, third);
    }

    public static String format(Object first, Object second, Object third) {
        return StringUtils.concat(first, second, third);
    }

    public static String formatLocation(Object first, Object second, Object third, Object fourth) {
        return StringUtils.concat(first, second, third, fourth);
    }

    public static String formatFailure(Object first, Object second, Object third) {
        return StringUtils.concat(first, second, third);
    }

    /**
     * The prefix followed by the value.
     */
    public static String withPrefix(Object value, String prefix) {
        // The value comes first in the parameters but last in the text, and a null value becomes
        // "null". For example, withPrefix(3, "id=") gives "id=3".
        return prefix + value;
    }

    public static StringBuilder concatId(long id, String prefix, String suffix) {
        // Returns the builder rather than a String, so the caller can keep appending. For example,
        // concatId(42, "item ", ":") holds "item 42:".
        return new StringBuilder(prefix).append(id).append(suffix);
    }

    /**
     * The prefix, the megabytes, then the suffix, to be continued by the caller.
     */
    public static StringBuilder formatMemory(long megabytes, String prefix, String suffix) {
        return new StringBuilder(prefix).append(megabytes).append(suffix);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendFields(StringBuilder builder, String name1, Object value1, String name2, Object value2) {
        builder.append(name1).append(value1).append(name2).append(value2);
    }

    /**
     * One step of a data-class hash: the hash so far plus the text's hash (0 for null), times the
     * multiplier.
     */
    public static int combineHash(int hash, int multiplier, String text) {
        // The text's hash is added before multiplying, and int overflow wraps silently. Worked:
        // combineHash(1, 31, "a") is (1 + 97) * 31 = 3038, and with a null text it is (1 + 0) * 31
        // = 31.
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String text) {
        return combineHash(hash, multiplier, text);
    }

    /**
     * A random value from min up to max.
     */
    public static float randomInRange(RandomBase random, float min, float max) {
        // Linear in the draw. With min 2, max 6 and a draw of 0.25 it gives 2 + 0.25 * 4 = 3.
        // Swapped bounds still give a value between them, measured from min.
        return min + random.nextFloat() * (max - min);
    }

    /**
     * The format filled with the arguments; without arguments the text is taken as it is.
     */
    public static String formatMessage(String format, Object... args) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. A message
        // logged without arguments is never parsed as a format, so "100%" logs as written. With
        // arguments, a malformed format makes String.format throw IllegalFormatException to the
        // caller.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static void log(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void info(String message) {
        MpLoggerKt.p(message);
    }

    public static void info(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void i(String message) {
        MpLoggerKt.p(message);
    }

    public static void debug(String message) {
        // The one-argument debug uses the logger's own TAG, while the tagged overloads below take
        // the caller's.
        MpLoggerKt.d(MpLoggerKt.TAG, message);
    }

    public static void debug(String tag, String format, Object... args) {
        MpLoggerKt.d(tag, formatMessage(format, args));
    }

    public static void trace(String tag, String format, Object... args) {
        MpLoggerKt.d(tag, formatMessage(format, args));
    }

    public static void verbose(String tag, String format, Object... args) {
        MpLoggerKt.d(tag, formatMessage(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        // The tag is folded into the text, so warn("Net", "code %d", 5) logs the severe line
        // "Net::code 5".
        MpLoggerKt.severe(tag + "::" + formatMessage(format, args));
    }

    public static void logTagged(String tag, String message) {
        MpLoggerKt.p(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        MpLoggerKt.p(tag, message);
    }

    /**
     * The prefix and the value, logged under the tag.
     */
    public static void logWithTag(String prefix, Object value, String tag) {
        MpLoggerKt.p(tag, prefix + value);
    }

    public static void logTaggedMp(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logFormatted(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logFormat(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logf(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void infof(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logInfoFormatted(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logWithArgs(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logMessage(String message) {
        MpLoggerKt.p(message);
    }

    public static void logInfo(String message) {
        MpLoggerKt.p(message);
    }

    public static void logInfo(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, formatMessage(format, args));
    }

    public static void logDebug(String tag, String format, Object... args) {
        MpLoggerKt.d(tag, formatMessage(format, args));
    }

    public static void logError(String tag, String message) {
        // Same "tag::message" join as warn, but the message is used as it is, with no formatting
        // step.
        MpLoggerKt.severe(tag + "::" + message);
    }

    public static void logWarning(String tag, String message) {
        MpLoggerKt.severe(tag + "::" + message);
    }

    public static void logSevere(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logThrowable(Throwable throwable) {
        // Hands the throwable itself to MpLogger, unlike logError(Throwable), which logs only its
        // string form.
        MpLoggerKt.severe(throwable);
    }

    public static void printException(Throwable throwable) {
        MpLoggerKt.severe(throwable);
    }

    public static void report(Throwable throwable) {
        // Logs the given throwable as it is, with no IllegalStateException wrapper, so the report
        // keeps the throwable's own type and stack trace.
        CrashlyticsReporter.logException(throwable);
    }

    /** Sets a key of the next crash report. */
    public static void setKey(String key, String value) {
        // Uses the string-only setter, while reportError(key, value, message) passes an Object
        // value to setCustomKey.
        CrashlyticsReporter.setCustomKeyString(key, value);
    }

    public static void reportNonFatal(Throwable throwable) {
        CrashlyticsReporter.logException(throwable);
    }

    public static void reportException(Throwable throwable) {
        CrashlyticsReporter.logException(throwable);
    }

    /**
     * Reports the message followed by the value, as "Unknown item type " + item.
     */
    public static void reportUnknown(Object value, String prefix) {
        // Parameters run value then prefix, and the text is prefix then value. For example,
        // reportUnknown(7, "Unknown item type ") reports "Unknown item type 7", and a null value
        // reports "Unknown item type null".
        report(prefix + value);
    }

    public static void reportUnexpected(Object value, String prefix) {
        report(prefix + value);
    }
}
