/*
 * Holds one alarm's settings and moves them between the provider's rows, ContentValues and
 * Parcels, and turns them into the next AlarmInstance. A row read through the Cursor constructor
 * is edited in place, and then save writes it back through createContentValues: it inserts when id
 * is -1 and updates otherwise. The ringtone column carries "silent" for a silent alarm in both
 * directions, so silent and alert stay in step across a save and a reload. getNextAlarmTime does
 * the scheduling arithmetic, and createInstance copies its result into the instance along with the
 * alarm's fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import yo.alarm.AlarmContentProvider;

/**
 * An alarm of the alarm clock as the alarm screens edit it: a row of the provider's "alarms" table.
 * id -1 marks an alarm not saved yet; a silent alarm's alert is the empty uri (DataContract.EMPTY_URI).
 */
public final class AlarmEditor implements Parcelable {
    public static final Uri CONTENT_URI = AlarmContentProvider.ALARMS_URI;
    public static final String[] projection = AlarmContentProvider.ALARM_COLUMNS;
    public static final String SILENT = "silent";

    /**
     * -1 means the alarm is not stored yet; createContentValues then leaves out _id so the
     * provider picks one, and save inserts instead of updating.
     */
    public long id = -1L;
    public boolean enabled;
    public int hour;
    public int minutes;
    /**
     * Bit mask of repeat days that getNextAlarmTime reads, Monday in bit 0 up to Sunday in bit 6;
     * 0 means the alarm does not repeat.
     */
    public DaysOfWeek daysOfWeek = new DaysOfWeek(0);
    public boolean vibrate;
    public String label = "";
    public Uri alert;
    public boolean silent;
    public boolean deleteAfterUse;

    public static final Parcelable.Creator<AlarmEditor> CREATOR = new Parcelable.Creator<AlarmEditor>() {
        @Override
        public AlarmEditor createFromParcel(Parcel in) {
            // Reads the fields in exactly the order writeToParcel writes them, with booleans as 1
            // or 0 ints; a change to one side needs the same change on the other.
            AlarmEditor alarm = new AlarmEditor();
            alarm.id = in.readLong();
            alarm.enabled = in.readInt() == 1;
            alarm.hour = in.readInt();
            alarm.minutes = in.readInt();
            alarm.daysOfWeek = new DaysOfWeek(in.readInt());
            alarm.vibrate = in.readInt() == 1;
            alarm.label = in.readString();
            alarm.alert = in.readParcelable(Uri.class.getClassLoader());
            alarm.silent = in.readInt() == 1;
            alarm.deleteAfterUse = in.readInt() == 1;
            return alarm;
        }

        @Override
        public AlarmEditor[] newArray(int size) {
            return new AlarmEditor[size];
        }
    };

    public AlarmEditor() {
    }

    /**
     * Each column is looked up by name with getColumnIndexOrThrow, so the cursor's projection must
     * include all of them or construction throws.
     */
    public AlarmEditor(Cursor cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        this.hour = cursor.getInt(cursor.getColumnIndexOrThrow("hour"));
        this.minutes = cursor.getInt(cursor.getColumnIndexOrThrow("minutes"));
        this.daysOfWeek = new DaysOfWeek(cursor.getInt(cursor.getColumnIndexOrThrow("daysofweek")));
        this.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1;
        this.vibrate = cursor.getInt(cursor.getColumnIndexOrThrow("vibrate")) == 1;
        String label = cursor.getString(cursor.getColumnIndexOrThrow("label"));
        // A null label becomes empty, so this field never holds null from the database.
        this.label = label != null ? label : "";
        this.deleteAfterUse = cursor.getInt(cursor.getColumnIndexOrThrow("delete_after_use")) == 1;
        String ringtone = cursor.getString(cursor.getColumnIndexOrThrow("ringtone"));
        // A missing, empty or "silent" ringtone marks the alarm silent with EMPTY_URI as its
        // alert; any other text is parsed as the alert uri, and silent keeps its false default.
        if (ringtone == null || ringtone.length() == 0 || SILENT.equals(ringtone)) {
            this.silent = true;
            this.alert = DataContract.EMPTY_URI;
        } else {
            this.alert = Uri.parse(ringtone);
        }
    }

    public final ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        if (this.id != -1L) {
            values.put("_id", this.id);
        }
        values.put("hour", this.hour);
        values.put("minutes", this.minutes);
        values.put("daysofweek", this.daysOfWeek.bits);
        values.put("enabled", this.enabled ? 1 : 0);
        values.put("vibrate", this.vibrate ? 1 : 0);
        values.put("label", this.label);
        values.put("delete_after_use", this.deleteAfterUse ? 1 : 0);
        // A null alert is stored as "silent" too, so reading the row back gives silent true with
        // EMPTY_URI.
        values.put("ringtone", this.alert == null || this.silent ? SILENT : this.alert.toString());
        return values;
    }

    /** Stores the alarm: a new one is inserted and gets its id, a saved one is updated. */
    public static void save(ContentResolver resolver, AlarmEditor alarm) {
        if (alarm.id == -1L) {
            Uri uri = resolver.insert(CONTENT_URI, alarm.createContentValues());
            // The new row's id is the last path segment of the returned uri; storing it here makes
            // the next save of the same object an update.
            alarm.id = ContentUris.parseId(uri);
            return;
        }
        // Only the row with this id is updated, addressed by its uri, with no selection.
        resolver.update(ContentUris.withAppendedId(CONTENT_URI, alarm.id), alarm.createContentValues(), null, null);
    }

    /**
     * The alarm's next time at or after now: today at its hour and minute, or a later day, the
     * first of its days of the week when it repeats.
     */
    public final Calendar getNextAlarmTime(Calendar now) {
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, this.hour);
        next.set(Calendar.MINUTE, this.minutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to now counts as passed: at exactly 07:30:00.000, an alarm for 07:30 moves
        // to tomorrow.
        if (next.getTimeInMillis() <= now.getTimeInMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        int bits = this.daysOfWeek.bits;
        if (bits != 0) {
            // Bits follow DaysOfWeek: Monday is bit 0, Sunday bit 6.
            for (int i = 0; i < 7; i++) {
                // Calendar numbers Sunday 1 to Saturday 7, so adding 5 modulo 7 maps Monday to 0
                // and Sunday to 6. Take a Wednesday after 07:30 and an alarm for 07:30 on Mondays
                // only: the search starts Thursday (bit 3), steps through Friday, Saturday and
                // Sunday, and stops on Monday (bit 0).
                int bit = (next.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                if ((bits & (1 << bit)) != 0) {
                    break;
                }
                // The loop checks at most seven days, which is enough to reach any set bit from 0
                // to 6.
                next.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return next;
    }

    /** A new instance of the alarm for its next time after now. */
    public final AlarmInstance createInstance(Calendar now) {
        AlarmInstance instance = new AlarmInstance();
        instance.setCalendar(getNextAlarmTime(now));
        instance.alarmId = this.id;
        instance.daysOfWeek = this.daysOfWeek;
        // Fields go to the instance under its own names: vibrate to enabled, the label to tag, and
        // the ringtone text to label ("silent" when there is no alert or the alarm is silent).
        instance.enabled = this.vibrate;
        instance.tag = this.label;
        instance.label = this.alert == null || this.silent ? SILENT : this.alert.toString();
        return instance;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(this.hour);
        out.writeInt(this.minutes);
        out.writeInt(this.daysOfWeek.bits);
        out.writeInt(this.vibrate ? 1 : 0);
        out.writeString(this.label);
        // alert is written as a Parcelable, a null one included, and CREATOR reads it back with
        // Uri's class loader.
        out.writeParcelable(this.alert, flags);
        out.writeInt(this.silent ? 1 : 0);
        out.writeInt(this.deleteAfterUse ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AlarmEditor{id=" + this.id + ", enabled=" + this.enabled + ", hour=" + this.hour + ", minutes=" + this.minutes
                + ", daysOfWeek=" + this.daysOfWeek + ", vibrate=" + this.vibrate + ", label=" + this.label + ", alert=" + this.alert + "}";
    }
}
