/*
 * Top-level logging helpers write messages to the Android log and to Crashlytics breadcrumbs, and
 * also format stack traces and check assertions. Most helpers end in p(tag, message), which writes
 * the log line, adds breadcrumbs and, when MpLogger.logToString is set, appends a timestamped copy
 * to the shared MpLogger.log string. d and mpassert change their behaviour according to
 * MpLogger.INSTANCE.rd.
 */
package rs.core

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import unnamed.AnalyticsHolder
import unnamed.StringConcat
import unnamed.TextJoin
import unnamed.CrashlyticsReporter
import unnamed.SerialNames
import unnamed.Clock2

public const val TAG = "YoPrint"

public var compactLog = ""

/*************** logging functions ******************/

public fun v(tag: String, message: String) {
    Log.v(tag, message)
}

public fun d(tag: String, message: String) {
    // When MpLogger.INSTANCE.rd is false the message is dropped entirely, including its
    // breadcrumb.
    if (MpLogger.INSTANCE.rd) {
        p(tag, message)
    }
}

public fun e(tag: String, message: String) {
    Log.e(tag, message)
}

public fun severe(message: String) {
    val tag = "YoPrint"
    // severe bypasses p: it uses the fixed tag, records one breadcrumb for the whole message even
    // across lines, and never reaches the MpLogger.log buffer.
    Log.e(tag, " [SEVERE] " + message)
    CrashlyticsReporter.logBreadcrumb(message)
}

public fun severe(throwable: Throwable) {
    severe(formatStackTrace(throwable))
}

public fun p(inputMessage: String) {
    p(TAG, inputMessage)
}

public fun p(tag: String, message: String) {
    Log.d(tag, message)

    // A multi-line message is split on newlines, and each piece becomes its own breadcrumb
    // prefixed with the tag.
    if (SerialNames.containsText(message, "\n")) {
        for (line in SerialNames.splitBy(message, arrayOf("\n"))) {
            CrashlyticsReporter.logBreadcrumb("$tag::$line")
        }
    } else {
        CrashlyticsReporter.logBreadcrumb("$tag::$message")
    }

    if (MpLogger.logToString) {
        // Past 1,000,000 characters the buffer is cleared, not trimmed, before the new entry is
        // added, so it never exceeds that limit by more than one entry.
        if (MpLogger.log.length > 1000000) {
            MpLogger.log = ""
        }

        val currentTime = Clock2.getCurrentLocalTime()
        MpLogger.log += "${Clock2.formatTime(currentTime)}.${currentTime % 1000} $message\n"
    }
}


/** p() under the other names that callers use. */
public fun log(message: String) {
    p(message)
}

public fun log(tag: String, message: String) {
    p(tag, message)
}

public fun print(message: String) {
    p(message)
}

public fun print(tag: String, message: String) {
    p(tag, message)
}

public fun printWithTag(tag: String, message: String) {
    p(tag, message)
}

public fun printTagged(tag: String, message: String) {
    p(tag, message)
}

public fun logWithTag(tag: String, message: String) {
    p(tag, message)
}

public fun logTagged(tag: String, message: String) {
    p(tag, message)
}

public fun logInfo(tag: String, message: String) {
    p(tag, message)
}

public fun info(message: String) {
    p(message)
}

public fun info(tag: String, message: String) {
    p(tag, message)
}

public fun logMessage(message: String) {
    p(message)
}

/**
 * Warnings are escalated to severe, so they are logged at error level with the SEVERE prefix.
 */
public fun warning(message: String) {
    severe(message)
}

public fun logDebug(tag: String, message: String) {
    d(tag, message)
}

public fun pCompact(message: String) {
    compactLog = StringConcat.concatStrings(compactLog, message)
    p(message)
}


/**************** stack trace print utilities **************/

public fun formatStackTrace(): String {
    // A new Exception captures the current call stack, so this returns the caller's trace,
    // including this function's own frame.
    return formatStackTrace(Exception())
}

public fun formatStackTrace(throwable: Throwable): String {
    return formatStackTrace(throwable, false)
}

public fun formatStackTrace(throwable: Throwable, withCause: Boolean): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    throwable.printStackTrace(pw)
    val stackTrace = sw.toString()

    // With withCause, the cause chain is followed recursively, and each cause's trace is appended
    // after a ", cause..." separator.
    if (withCause) {
        val cause = throwable.cause
        if (cause != null) {
            val causeStr = formatStackTrace(cause, withCause)
            return TextJoin.joinThree(stackTrace, ", cause...\n", causeStr)
        }
    }

    return stackTrace
}


public fun mpassert(mustBeTrue: Boolean, errorMessage: String) {
    if (mustBeTrue) {
        return
    }
    val exception = IllegalStateException(errorMessage)
    // A failed check throws with rd set; otherwise it is only logged and execution continues.
    if (MpLogger.INSTANCE.rd) {
        throw exception
    }
    // A failed check that does not throw is still recorded through
    // CrashlyticsReporter.logException.
    CrashlyticsReporter.logException(exception)
}

public fun analyticsAssert(action: String, label: String? = null) {
    // Each call logs through severe and sends an "assert" event. That event always carries action
    // and carries label only when it is non-null. The event is skipped while
    // AnalyticsHolder.analytics is null.
    severe("analyticsAssert(), action=" + action)

    val params = HashMap<String, String>().apply {
        put("action", action)
        label?.let {
            put("label", it)
        }
    }
    AnalyticsHolder.analytics?.logEvent("assert", params)
}
