/*
 * Broadcast receiver whose behaviour depends on the kind passed when it is built. Kind 0 turns
 * connectivity-change broadcasts into an empty event on NetworkConnectivity.connectivityState.
 * Kind 1 keeps ScreenStateHolder.screenOn in step with screen on and off broadcasts, and fires the
 * enabled or disabled signal only when that flag actually flips. Any other kind fires
 * ScreenEvents.changed for either screen broadcast. All state lives in static holders, so every
 * kind-1 receiver reads and updates the same screenOn flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
   public final int kind;

   public ConnectivityReceiver(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      int kind = this.kind;
      // These getClass calls act as null checks: a null context or intent throws
      // NullPointerException before any branch runs.
      context.getClass();
      intent.getClass();
      switch(kind){
         case 0: {
            String action = intent.getAction();
            if (AppUtilsKt.equalsNullSafe(action, "android.net.conn.CONNECTIVITY_CHANGE")) {
               NetworkConnectivity.connectivityState.fireEmpty();
            }

            return;
         }
         case 1: {
            String action = intent.getAction();
            if (AppUtilsKt.equalsNullSafe(action, "android.intent.action.SCREEN_ON")) {
               // A SCREEN_ON broadcast is checked against the real interactive state from
               // ScreenUtils, so an out-of-date broadcast can still fire the disabled signal.
               boolean interactive = ScreenUtils.isScreenOn(context);
               if (ScreenStateHolder.screenOn != interactive) {
                  ScreenStateHolder.screenOn = interactive;
                  if (interactive) {
                     ScreenStateHolder.enabledFlag.fireEmpty();
                  } else {
                     ScreenStateHolder.disabledFlag.fireEmpty();
                  }
               }
            } else if ("android.intent.action.SCREEN_OFF".equals(action) && ScreenStateHolder.screenOn) {
               ScreenStateHolder.screenOn = false;
               ScreenStateHolder.disabledFlag.fireEmpty();
            }

            return;
         }
         default: {
            String action = intent.getAction();
            if (AppUtilsKt.equalsNullSafe(action, "android.intent.action.SCREEN_ON")) {
               ScreenEvents.changed.fireEmpty();
            } else if (AppUtilsKt.equalsNullSafe(action, "android.intent.action.SCREEN_OFF")) {
               ScreenEvents.changed.fireEmpty();
            }

            return;
         }
      }
   }
}
