// Stand-in for the VK ID SDK analytics tracking interface (what TracerCrashReporter implements).
package com.vk.id.tracking.core

public interface AnalyticsTracking {
    public fun log(message: String)
}
