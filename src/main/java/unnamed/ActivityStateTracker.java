/*
 * Counts how many of the application's activities are started and how many are resumed, using the
 * lifecycle callbacks, and folds the two counters into one state: 1 while any activity is resumed,
 * 2 while some are started but none resumed, 3 when none are started. Each counting callback
 * adjusts a counter and then calls updateState, which checks the counts, and logs and fires the
 * listener only when the state changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    public ActionDispatcher listener;
    public int resumedCount;
    public int state;
    public int startedCount;

    /**
     * Derives the state from the counters. Example: started=1, resumed=1 gives 1; after a pause
     * resumed=0 gives 2; after a stop started=0 gives 3. A negative counter is only reported, and
     * the stored state is left as it was.
     */
    public final void updateState() {
        int resumed = this.resumedCount;
        if (resumed >= 0) {
            int started = this.startedCount;
            if (started >= 0) {
                int newState;
                if (started == 0 && resumed == 0) {
                    newState = 3;
                } else if (resumed > 0) {
                    if (started == 0) {
                        // A resumed activity with none started is treated as an illegal state, and
                        // the stored state is not updated.
                        Checks.throwIllegalState(StringConcat.appendInt(resumed, "started=0 and resumed="));
                        return;
                    }
                    newState = 1;
                } else {
                    if (started <= 0) {
                        ThrowHelpers.throwIllegalState(StringConcat.joinInts("started=", started, resumed, ", resumed="));
                        return;
                    }
                    newState = 2;
                }
                // Repeated callbacks that leave the derived state the same produce no log and no
                // listener call.
                if (this.state == newState) {
                    return;
                }
                this.state = newState;
                String str;
                if (newState == 1) {
                    str = "landscape/foreground";
                } else if (newState == 2) {
                    str = "visible";
                } else {
                    if (newState != 3) {
                        ThrowHelpers.throwIllegalState(StringConcat.appendInt(newState, "Unexpected state="));
                        return;
                    }
                    str = "background";
                }
                Log.d("ActivityLifecycle", "change, this.state=" + str);
                // The listener fires after the new state is stored, so it reads the updated value;
                // it must be assigned before the first change.
                this.listener.fireEmpty();
                return;
            }
            DebugLog.report("started < 0");
            return;
        }
        DebugLog.report("resumed < 0");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Log.d("ActivityLifecycle", "paused, Activity=" + activity);
        // A pause with no counted resume is reported with the device model, manufacturer and OS
        // release, and the counter stays at zero instead of going negative.
        if (this.resumedCount == 0) {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            StringBuilder sb = new StringBuilder();
            sb.append("paused(), myResumed=0, model=");
            sb.append(model);
            sb.append(", manufacturer=");
            sb.append(manufacturer);
            sb.append(", A");
            String str = Build.VERSION.RELEASE;
            sb.append(str);
            ClockFlags.report(sb.toString(), null);
        } else {
            int i = this.resumedCount - 1;
            this.resumedCount = i;
        }
        updateState();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Log.d("ActivityLifecycle", "resumed, Activity=" + activity);
        this.resumedCount++;
        updateState();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // The start is counted before updateState, so the new state already includes this
        // activity; the log comes after.
        this.startedCount++;
        updateState();
        Log.d("ActivityLifecycle", "started, Activity=" + activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.startedCount--;
        Log.d("ActivityLifecycle", "stopped, Activity=" + activity);
        // When the last started activity stops while resumes are still counted, the mismatch is
        // reported and resumedCount is reset, so updateState does not hit the started=0, resumed>0
        // error.
        if (this.startedCount == 0) {
            int i = this.resumedCount;
            if (i > 0) {
                ClockFlags.report("stopped(), started=0, resumed>0", "started=0 and resumed=" + i + ", model=" + Build.MODEL + ", manufacturer=" + Build.MANUFACTURER + ", A" + Build.VERSION.RELEASE);
                this.resumedCount = 0;
            }
        }
        updateState();
    }
}
