// Stand-in for the VK ID SDK crash reporter interface (what TracerCrashReporter implements).
package com.vk.id.tracking.core

public interface CrashReporter {
    public fun <T> runReportingCrashes(catchBlock: (Throwable) -> T, action: () -> T): T

    public suspend fun <T> runReportingCrashesSuspend(catchBlock: suspend (Throwable) -> T, action: suspend () -> T): T
}
