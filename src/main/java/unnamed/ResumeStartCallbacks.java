/*
 * Per-activity callbacks that ProcessLifecycleCallbacks registers before each activity is created:
 * a resume calls owner.onStart, and a start raises stopCount.
 */
package unnamed;

import android.app.Activity;

public final class ResumeStartCallbacks extends EmptyActivityLifecycleCallbacks {

  final ResumeLifecycleOwner owner;

  public ResumeStartCallbacks(ResumeLifecycleOwner resumeLifecycleOwner) {
    super();
    this.owner = resumeLifecycleOwner;
  }

  @Override  // unnamed.EmptyActivityLifecycleCallbacks
  public void onActivityPostResumed(Activity activity) {
    activity.getClass();
    this.owner.onStart();
  }

  @Override  // unnamed.EmptyActivityLifecycleCallbacks
  public void onActivityPostStarted(Activity activity) {
    activity.getClass();
    ResumeLifecycleOwner resumeLifecycleOwner = this.owner;
    int i = resumeLifecycleOwner.stopCount + 1;
    resumeLifecycleOwner.stopCount = i;
    // Only the start that lifts stopCount from 0 to 1, and only while resumeEnabled is set,
    // dispatches ON_START and then clears that flag.
    if (i == 1 && resumeLifecycleOwner.resumeEnabled) {
      resumeLifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
      resumeLifecycleOwner.resumeEnabled = false;
    }
  }
}
