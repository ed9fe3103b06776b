/*
 * Thread factory that hands each thread creation to TrackingDeps.a, so executors using it get
 * their threads from there.
 */
package unnamed;

import com.vk.id.tracking.tracer.TrackingDeps;

import java.util.concurrent.ThreadFactory;

public final class TrackingThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return TrackingDeps.a(runnable);
    }
}
