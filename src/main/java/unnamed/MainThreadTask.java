/*
 * Room InvalidationTracker observer whose mode chooses the reaction. Mode 0 offers Unit to a
 * SendChannel source. Any other mode runs the WorkLiveData source's secondaryRunnable on the main
 * thread.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class MainThreadTask extends androidx.room.InvalidationTracker.Observer {
  public final Object source;
  public final int mode;

  public MainThreadTask(String[] intervals, Object source, int mode) {
    super(intervals);
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final void onInvalidated(Set types) {
    int mode = this.mode;
    Object source = this.source;
    // Fails with a NullPointerException when Room passes a null table set.
    types.getClass();
    switch (mode) {
      case 0:
        ((kotlinx.coroutines.channels.SendChannel) source).offer(UnitValue.INSTANCE);
        break;
      default:
        androidx.arch.core.executor.ArchTaskExecutor main = androidx.arch.core.executor.ArchTaskExecutor.getInstance();
        // Room's invalidation runnable (kind 1: refresh only while observed); WorkLiveData names it
        // secondaryRunnable, its invalidationRunnable is the refresh itself.
        LiveDataRunnable action = ((WorkLiveData) source).secondaryRunnable;
        main.getClass();
        // Runs at once when already on the main thread; otherwise the runnable is posted to the
        // main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
          action.run();
        } else {
          main.postToMainThread(action);
        }
        break;
    }
  }
}
