package unnamed;

import android.os.Looper;

import java.util.Set;

/**
 * Table observer whose reaction depends on mode: 0 signals a channel, anything else invalidates
 * refreshing data on the main thread.
 */
public final class MainThreadTask extends TableObserver {
  public final Object source;
  public final int mode;

  public MainThreadTask(String[] intervals, Object source, int mode) {
    super(intervals);
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final void onTablesChanged(Set types) {
    int mode = this.mode;
    Object source = this.source;
    // Throws right away on a null set, before either branch runs.
    types.getClass();
    switch (mode) {
      case 0:
        ((SignalChannel) source).offer(UnitValue.INSTANCE);
        break;
      default:
        MainThreadExecutor main = MainThreadExecutor.getInstance();
        InvalidationRunnable action = ((RefreshingData) source).invalidationRunnable;
        main.getClass();
        // Runs inline when already on the main thread, so the invalidation is not deferred behind
        // a post.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
          action.run();
        } else {
          main.postToMain(action);
        }
        break;
    }
  }
}
