package unnamed;

import android.net.Uri;

/** The ringtone value of a silent alarm, as the alarm provider stores it. */
public final class RingtoneConstants {
    public static final Uri SILENT_URI = Uri.parse(AlarmEditor.SILENT);

    private RingtoneConstants() {
    }
}
