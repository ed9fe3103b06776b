package unnamed;

/**
 * Runs one of four actions on the owner, chosen by index.
 */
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
    // Subscribes to connectivity and the current task only while the owner is alive; case 1
    // removes the same listeners.
    if (!owner.isDisposed()) {
     owner.networkAvailable = NetworkConnectivity.isNetworkAvailable();
     NetworkConnectivity.connectivityState.add(owner.networkListener);
     CompositeTask compositeTask = owner.host.core.tasks.currentTask;
     owner.currentTask = compositeTask;
     if (compositeTask != null) {
      compositeTask.onFinishSignal.add(owner.finishListener);
      compositeTask.onProgressSignal.add(owner.progressListener);
     }
     owner.getThreadController().post(new TargetRunnable(owner, 0));
    }
    return unit;
   case 1:
    NetworkConnectivity.connectivityState.unsubscribe(owner.networkListener);
    Task4 task4 = owner.currentTask;
    if (task4 != null) {
     task4.onFinishSignal.remove(owner.finishListener);
     task4.onProgressSignal.remove(owner.progressListener);
     // Cleared so a repeated teardown does not remove listeners from a stale task.
     owner.currentTask = null;
    }
    return unit;
   case 2:
    // Connectivity is sampled on the calling thread and handed to the controller for the state
    // update.
    boolean available = NetworkConnectivity.isNetworkAvailable();
    if (!owner.isDisposed()) {
     owner.getThreadController().cancelPost(new StateUpdateAction2(owner, available, 9));
    }
    return unit;
   default:
    // Every index other than 0 to 2 cancels the host's tasks.
    owner.host.core.tasks.cancel(true, true);
    return unit;
  }
 }
}
