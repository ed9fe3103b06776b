package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * MediaPlayer errors. Kind 0 (the ringing alarm) and kind 1 (a ringtone preview) stop the alarm
 * klaxon, whose player failed; kind 2 (a sound effect) only logs the error.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final Context context;
    public final int kind;

    public PlayerErrorListener() {
        this(null, 2);
    }

    public PlayerErrorListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        switch (this.kind) {
            case 0:
            case 1:
                AlarmClockLog.logAlarmClock("Error occurred while playing audio, what=%d, extra=%d. Stopping AlarmKlaxon.", what, extra);
                AlarmKlaxon.stop(this.context);
                return true;
            default:
                CrashlyticsReporter.logBreadcrumb("MediaPlayer error, what=" + what + ", extra=" + extra);
                return true;
        }
    }
}
