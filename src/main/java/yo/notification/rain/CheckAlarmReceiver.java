/*
 * Receives the rain-check alarm broadcast, logs it, and passes a MultiModeAdapter built with 19 to
 * AuthorLandscapeState.runWhenFinished; the context and intent are not read.
 */
package yo.notification.rain;

import unnamed.DebugLog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import unnamed.AuthorLandscapeState;
import unnamed.DebugFlags3;
import unnamed.MultiModeAdapter;

public final class CheckAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
        DebugLog.log("RainCheckAlarmReceiver", "onReceiver");
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.runWhenFinished(new MultiModeAdapter(19));
    }
}
