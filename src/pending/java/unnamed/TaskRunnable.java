package unnamed;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

/**
 * The taskId chooses the work done by run(). Any id other than 0 or 1 runs the Crashlytics task.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;

    public TaskRunnable(int i) {
        this.taskId = i;
    }

    private final void runAlarmReceiverTask() {
        // Empty: the receiver posts it only to learn when the upload work before it has run.
    }

    // Below API 30 the layout-bounds flag is re-read and a view is only notified when it changed.
    private final void refreshLayoutBounds() {
        ViewRegistry viewRegistry = LayoutBoundsView.registry;
        // The registry stays locked while its first count entries are read, so the array and the
        // count are read together.
        synchronized (viewRegistry) {
            Object[] views = viewRegistry.views;
            int count = viewRegistry.count;
            // On API 30 and above, every registered view gets a task posted, with no check for a
            // change.
            if (Build.VERSION.SDK_INT >= 30) {
                for (int index = 0; index < count; index++) {
                    LayoutBoundsView view = (LayoutBoundsView) views[index];
                    view.post(new ViewTask(view, 3));
                }
                return;
            }
            for (int index = 0; index < count; index++) {
                LayoutBoundsView view = (LayoutBoundsView) views[index];
                // The previous flag is captured first so that a change can be detected after the
                // update.
                boolean showLayoutBounds = view.getShowLayoutBounds();
                Class<?> viewClass = LayoutBoundsView.VIEW_CLASS;
                boolean layoutSetup = CommenterJsonMapper.shouldShowLayoutBounds();
                view.setShowLayoutBounds(layoutSetup);
                if (showLayoutBounds != view.getShowLayoutBounds()) {
                    view.post(new ViewTask(view, 2));
                }
            }
        }
    }

    private final void runCrashlyticsTask() {
        // Empty: the worker submits it only to wait until the tasks before it have run.
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                runAlarmReceiverTask();
                return;
            case 1:
                refreshLayoutBounds();
                return;
            default:
                runCrashlyticsTask();
                return;
        }
    }
}
