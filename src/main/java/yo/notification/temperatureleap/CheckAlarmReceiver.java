/*
 * On any broadcast, passes a MultiModeAdapter built with 18 to
 * AuthorLandscapeState.runWhenFinished; the context and intent are ignored.
 */
package yo.notification.temperatureleap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import unnamed.AuthorLandscapeState;
import unnamed.MultiModeAdapter;

public final class CheckAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.runWhenFinished(new MultiModeAdapter(18));
    }
}
