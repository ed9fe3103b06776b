/*
 * A started-only service: onBind returns null, so clients cannot bind to it. Each start command
 * goes through the widget controllers in the shared UI state and starts every one that is not yet
 * started. It returns 1 (START_STICKY), so the system may recreate the service after killing it.
 */
package yo.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.ThrowHelpers;
import unnamed.WidgetController;

public final class WidgetUpdateService extends Service {
   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public final void onDestroy() {
      MpLoggerKt.p("WidgetUpdateService.onDestroy()");
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      MpLoggerKt.p("WidgetUpdateService.onStartCommand(), startId=" + startId);
      AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
      SparseArray widgets = AuthorLandscapeState.getUiState().widgetControllers;
      int i = 0;

      for(int size = widgets.size(); i < size; ++i) {
         // A null entry ends the loop with an illegal-state error, and any controllers earlier in
         // the array have already been started by then.
         Object value = widgets.get(widgets.keyAt(i));
         if (value == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return 0;
         }

         WidgetController controller = (WidgetController)value;
         // Skipping controllers that are already started means repeated start commands never start
         // the same controller twice.
         if (!controller.started) {
            controller.start();
         }
      }

      return 1;
   }
}
