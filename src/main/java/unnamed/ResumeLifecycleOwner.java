/*
 * A process-wide lifecycle owner singleton that drives registry from start and resume reports.
 * initListener counts starts in stopCount and sends ON_START on the first one. Its onResume
 * forwards to onStart, which counts resumes in startCount. On the first resume, onStart sends
 * ON_RESUME while pendingResume is set and otherwise removes delayedPause from handler.
 */
package unnamed;

import android.os.Handler;

public final class ResumeLifecycleOwner implements DialogContent {
    public static final ResumeLifecycleOwner INSTANCE = new ResumeLifecycleOwner();

    public int startCount;
    public int stopCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean resumeEnabled = true;

    public final LifecycleRegistry2 registry = new LifecycleRegistry2(this, true);

    public final TaskRunner delayedPause = new TaskRunner(this, 27);

    public final QuadRenderer delayedRunnable = new QuadRenderer(this, 21);

    /**
     * What the report fragment tells below API 29 (ProcessLifecycleOwner's initializationListener):
     * a start counts as activityStarted (the body ResumeStartCallbacks.onActivityPostStarted has),
     * a resume as activityResumed (onStart here); create does nothing.
     */
    public final androidx.lifecycle.ReportFragment.ActivityInitializationListener initListener = new androidx.lifecycle.ReportFragment.ActivityInitializationListener() {
        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
            stopCount++;
            // The counts are never lowered here, so this branch can run only once. resumeEnabled
            // is then cleared, so ON_START is sent at most once.
            if (stopCount == 1 && resumeEnabled) {
                registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                resumeEnabled = false;
            }
        }

        @Override
        public void onResume() {
            ResumeLifecycleOwner.this.onStart();
        }
    };

    public final void onStart() {
        startCount++;
        if (startCount == 1) {
            // pendingResume starts true and is cleared after ON_RESUME, so ON_RESUME is sent only
            // once.
            if (pendingResume) {
                registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                pendingResume = false;
            } else {
                Handler h = handler;
                // handler must already be set when this branch runs; getClass() throws
                // NullPointerException on null.
                h.getClass();
                h.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public final AbstractSchedule getLifecycle() {
        return registry;
    }
}
