/*
 * Reacts only to the boot-completed broadcast. If the shared state holds a config store, it logs
 * the event and tells the store to update the service state with reason "boot" and true. Other
 * actions, or a null store, do nothing beyond the first log line.
 */
package yo.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.ConfigStore;

public final class BootReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      MpLoggerKt.p("BootReceiver.onReceive()");
      String action = intent.getAction();
      if (action != null && "android.intent.action.BOOT_COMPLETED".equals(action)) {
         AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
         ConfigStore configStore = AuthorLandscapeState.configStore;
         if (configStore != null) {
            MpLoggerKt.p("OngoingNotifications", "onBootCompleted()");
            configStore.updateServiceState("boot", true);
         }
      }

   }
}
