/*
 * Wraps an optional analytics tracker as a crash reporter and builds the CrashTracker from it
 * once, during construction; if that fails, reporting stays off for the object's lifetime. log and
 * report forward to that tracker and swallow anything it throws, so reporting cannot break the
 * caller. The run helpers execute an action, report whatever it throws and return the catch
 * block's value instead.
 */
package com.vk.id.tracking.tracer

import com.vk.id.tracking.core.AnalyticsTracking
import com.vk.id.tracking.core.CrashReporter
import java.util.concurrent.CancellationException
import unnamed.AnalyticsTracker
import unnamed.ConstantBoolean
import unnamed.CrashTracker

public class TracerCrashReporter(tracker: AnalyticsTracker?) : CrashReporter, AnalyticsTracking {

    // Crash reporting is optional: if the tracker cannot be set up, reporting is disabled.
    private val crashReporter = try {
        // A null tracker gives a null crashReporter, so the later safe calls in log and report do
        // nothing.
        tracker?.let {
            val settings = ConstantBoolean()
            settings.value = true
            val configuration = ConstantBoolean()
            configuration.value = settings.value
            CrashTracker(it, configuration)
        }
    } catch (ignored: Throwable) {
        null
    }

    override fun log(message: String) {
        try {
            crashReporter?.log(message)
        } catch (ignored: Throwable) { }
    }

    fun report(exception: Throwable) {
        try {
            crashReporter?.report(exception)
        } catch (ignored: Throwable) { }
    }

    override fun <T> runReportingCrashes(catchBlock: (Throwable) -> T, action: () -> T): T {
        return try {
            action()
        } catch (throwable: Throwable) {
            // The failure is reported before catchBlock runs, so an exception thrown by catchBlock
            // still propagates after the original was recorded.
            report(throwable)
            catchBlock(throwable)
        }
    }

    override suspend fun <T> runReportingCrashesSuspend(catchBlock: suspend (Throwable) -> T, action: suspend () -> T): T {
        return try {
            action()
        } catch (exception: CancellationException) {
            // Cancellation has to reach the caller's coroutine unchanged.
            throw exception
        } catch (throwable: Throwable) {
            report(throwable)
            catchBlock(throwable)
        }
    }
}
