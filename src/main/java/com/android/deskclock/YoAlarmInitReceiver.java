package com.android.deskclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AuthorLandscapeState;
import yo.alarm.lib.AlarmStateManager;

/**
 * Re-registers the alarm instances with the system when asked to refresh them (after boot, a
 * clock change, or a process that was killed), so that no alarm is lost.
 */
public final class YoAlarmInitReceiver extends BroadcastReceiver {
    // Set once the refresh has been asked for in this process.
    public static boolean alarmsRefreshed;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final PendingResult result = goAsync();
        final Context appContext = context.getApplicationContext();
        // After a boot the alarms are in the host's options, which load first.
        AuthorLandscapeState.runWhenFinished(() -> new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmStateManager.fixAlarmInstances(appContext);
                } finally {
                    result.finish();
                }
            }
        }, "YoAlarmInitReceiver").start());
    }
}
