/*
 * Application-wide activity callbacks that keep ResumeLifecycleOwner's counters and registry in
 * step across all activities. Below API 29, each created activity's report fragment gets the
 * owner's initListener. From API 29, onActivityPreCreated, which the platform calls only from that
 * level, registers a ResumeStartCallbacks on each activity instead. Pauses count startCount down
 * and stops count stopCount down, while ResumeStartCallbacks counts stopCount up on each start.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends EmptyActivityLifecycleCallbacks {

  final ResumeLifecycleOwner owner;

  public ProcessLifecycleCallbacks(ResumeLifecycleOwner resumeLifecycleOwner) {
    super();
    this.owner = resumeLifecycleOwner;
  }

  @Override  // android.app.Application.ActivityLifecycleCallbacks
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    activity.getClass();
    if (Build.VERSION.SDK_INT < 29) {
      // ReportFragment.get(activity): the served report fragment under its tag.
      Object findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
      // Throws if the activity has no report fragment under that tag.
      findFragmentByTag.getClass();
      ((androidx.lifecycle.ReportFragment) (Fragment)findFragmentByTag).setProcessListener(this.owner.initListener);
    }
  }

  @Override  // android.app.Application.ActivityLifecycleCallbacks
  public void onActivityPaused(Activity activity) {
    activity.getClass();
    ResumeLifecycleOwner resumeLifecycleOwner = this.owner;
    int i = resumeLifecycleOwner.startCount - 1;
    resumeLifecycleOwner.startCount = i;
    // When the count reaches 0 on a pause, delayedPause is posted to run 700 ms later rather than
    // at once.
    if (i == 0) {
      Handler handler = resumeLifecycleOwner.handler;
      handler.getClass();
      handler.postDelayed(resumeLifecycleOwner.delayedPause, 700);
    }
  }

  @Override  // android.app.Application.ActivityLifecycleCallbacks
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    activity.getClass();
    LocusIdHelper.registerLifecycleCallbacks(activity, new ResumeStartCallbacks(this.owner));
  }

  @Override  // android.app.Application.ActivityLifecycleCallbacks
  public void onActivityStopped(Activity activity) {
    activity.getClass();
    ResumeLifecycleOwner resumeLifecycleOwner = this.owner;
    int i = resumeLifecycleOwner.stopCount - 1;
    resumeLifecycleOwner.stopCount = i;
    // ON_STOP is dispatched only when stopCount reaches 0 and pendingResume is set. resumeEnabled
    // then lets the next start from 0 dispatch ON_START.
    if (i == 0 && resumeLifecycleOwner.pendingResume) {
      resumeLifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
      resumeLifecycleOwner.resumeEnabled = true;
    }
  }
}
