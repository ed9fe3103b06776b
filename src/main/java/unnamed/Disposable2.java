package unnamed;

/**
 * A handle whose dispose releases what it was registered for (kotlinx.coroutines.DisposableHandle):
 * a completion handler, a scheduled task, a subscription.
 */
public interface Disposable2 {
   void dispose();
}
