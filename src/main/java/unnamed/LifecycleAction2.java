/*
 * Runs one of four actions on a ThreadedComponent, chosen by the index given at construction.
 * Index 0 subscribes the owner to connectivity changes and to any running location load task, then
 * posts a follow-up. Index 1 removes those same subscriptions, and index 2 passes a
 * StateUpdateAction2 carrying the current availability to cancelPost. Every result is
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class LifecycleAction2 implements NoArgAction {
 public final int index;
 public final ThreadedComponent owner;

 public LifecycleAction2(ThreadedComponent threadedComponent, int i) {
  this.index = i;
  this.owner = threadedComponent;
 }

 @Override
 public final Object invoke() {
  int i = this.index;
  UnitValue unit = UnitValue.INSTANCE;
  ThreadedComponent owner = this.owner;
  switch(i) {
   case 0:
    // Index 0 subscribes only while the owner is not disposed. Index 1 removes the same listener
    // objects, so the two cases must keep using the same fields.
    if (!owner.isDisposed()) {
     owner.hasConnection = NetworkConnectivity.isNetworkAvailable();
     NetworkConnectivity.connectivityState.add(owner.weatherListener);
     // The location's shared "Location Weather load" task, if one runs (WeatherLocationLoader).
     CompositeTask compositeTask = owner.weatherState.location.weather.loadTask;
     // The task is stored so that index 1 detaches from the task it subscribed to, not from
     // whatever the location holds later.
     owner.pendingContainer = compositeTask;
     if (compositeTask != null) {
      compositeTask.onFinishSignal.add(owner.visibilityListener);
      compositeTask.onProgressSignal.add(owner.buffer);
     }
     owner.getThreadController().post(new TargetRunnable(owner, 0));
    }
    return unit;
   case 1:
    NetworkConnectivity.connectivityState.remove(owner.weatherListener);
    Task4 task4 = owner.pendingContainer;
    if (task4 != null) {
     task4.onFinishSignal.remove(owner.visibilityListener);
     task4.onProgressSignal.remove(owner.buffer);
     // Clearing the field makes a repeated index 1 call skip the task.
     owner.pendingContainer = null;
    }
    return unit;
   case 2:
    boolean available = NetworkConnectivity.isNetworkAvailable();
    if (!owner.isDisposed()) {
     owner.getThreadController().cancelPost(new StateUpdateAction2(owner, available, 9));
    }
    return unit;
   default:
    // Every index other than 0 to 2 is the reload button's click (ScreenEventListener kind 2): the
    // location weather loader's user reload of current weather and forecast.
    owner.weatherState.location.weather.refresh(true, true);
    return unit;
  }
 }
}
