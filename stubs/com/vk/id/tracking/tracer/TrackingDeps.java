// Stand-in for the VK ID SDK tracer dependencies: makes the tracer's threads.
package com.vk.id.tracking.tracer;

public final class TrackingDeps {
    public static Thread a(Runnable runnable) {
        return new Thread(runnable, "tracer-com.vk.id.tracking.tracer");
    }
}
