/*
 * Returns one of several activity-bound values, chosen by caseId, each time it is invoked. Case 0
 * builds a saved-state view model factory from the activity's application and its intent extras,
 * passing null extras when there is no intent. Case 1 reports the activity fully drawn. Case 2
 * builds a fully-drawn reporter on the main executor. Any other id builds a back-press handler and
 * returns it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityCallback extends FunctionBase2 implements NoArgAction {
   public final int caseId;
   public final androidx.activity.ComponentActivity activity;

   public ActivityCallback(androidx.activity.ComponentActivity activity, int caseId) {
      super(0);
      this.caseId = caseId;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.caseId) {
      case 0:
         return new androidx.lifecycle.SavedStateViewModelFactory(this.activity.getApplication(), this.activity, this.activity.getIntent() != null ? this.activity.getIntent().getExtras() : null);
      case 1:
         this.activity.reportFullyDrawn();
         return UnitValue.INSTANCE;
      case 2:
         // The reporter's callback is a fresh case-1 instance, so it reaches reportFullyDrawn.
         return new androidx.activity.FullyDrawnReporter(androidx.core.content.ContextCompat.getMainExecutor(this.activity), () -> { new ActivityCallback(this.activity, 1).invoke(); return kotlin.Unit.INSTANCE; });
      default:
         BackPressHandler handler = new BackPressHandler(new DeferredMenuAction(this.activity, 1));
         androidx.activity.ComponentActivity host = this.activity;
         if (Build.VERSION.SDK_INT >= 33) {
            // The lifecycle observer is added only from the main looper; from another thread it is
            // posted there, so the handler may be returned before it is attached.
            if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
               (new Handler(Looper.getMainLooper())).post(new BackupRunnable(6, host, handler));
            } else {
               addObserverForBackInvoker(host, handler);
            }
         }

         // Below API 33 no observer is registered and the handler is returned unattached.
         return handler;
      }
   }
   /**
    * ComponentActivity's addObserverForBackInvoker: once the activity is created, the handler
    * takes the activity's platform back dispatcher (LifecycleCallback, kind 0).
    */
   static void addObserverForBackInvoker(androidx.activity.ComponentActivity host, BackPressHandler handler) {
      LifecycleCallback observer = new LifecycleCallback(0, handler, host);
      // The adapter drops the lifecycle source and passes only the event, with null, to the
      // callback.
      host.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> observer.handle(null, event));
   }
}
