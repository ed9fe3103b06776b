package unnamed;

import android.net.Uri;
import yo.host.ui.alarm.RingtonePickerActivity;

/** The type the dead case 1 of TaskInvoker casts to (and cases 2 and 3 read); nothing in the tree constructs or implements it. */
public interface AlarmPlayer {
    /** The alarm's default ringtone, as AlarmClockFragment.DEFAULT_RINGTONE_URI takes it. */
    Uri DEFAULT_URI = RingtonePickerActivity.DEFAULT_URI;

    Object getLoadTask();

    void setLoadTask(Object loadTask);

    void update();
}
