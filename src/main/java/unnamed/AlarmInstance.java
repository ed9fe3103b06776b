package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;
import java.util.LinkedList;

public final class AlarmInstance {
    public int dayOfWeek;
    public String label;
    public int month;
    public int year;

    /**
     * -1 marks an instance that has no id assigned yet.
     */
    public long id = -1L;

    public int flags;
    public int hour;
    public boolean enabled;
    public int minute;

    public String tag = "";

    public long alarmId = -1L;

    /** The days of the alarm this instance was made for; set when the alarm is edited. */
    public DaysOfWeek daysOfWeek;

    /** The provider columns, in the order the provider's rows use. */
    public static final String[] COLUMNS = {"_id", "year", "month", "day", "hour", "minutes", "label",
            "vibrate", "ringtone", "alarm_state", "alarm_id"};

    /** The id under the name the provider's helpers read and write. */
    public long getInstanceId() {
        return this.id;
    }

    public void setInstanceId(long id) {
        this.id = id;
    }

    /**
     * The alarm's sound: the "ringtone" column, kept in label as its uri string (null plays the
     * default alarm sound; "silent" and "" compare equal to the silent and empty uris).
     */
    public Uri getRingtone() {
        return this.label == null ? null : Uri.parse(this.label);
    }

    public static Uri getUri(long id) {
        return ContentUris.withAppendedId(AlarmInstancesContract.CONTENT_URI, id);
    }

    /** The moment the instance rings: its date, hour and minute, at second 0. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month);
        calendar.set(Calendar.DAY_OF_MONTH, this.dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
    }

    /**
     * The values of a row. The columns hold the fields as the provider's own helpers
     * (AppUtilsKt.fillEventValues and readEventValues) store them, so a row written here reads
     * back the same there.
     */
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        if (this.id != -1L) {
            values.put("_id", this.id);
        }
        values.put("year", this.hour);
        values.put("month", this.minute);
        values.put("day", this.dayOfWeek);
        values.put("hour", this.month);
        values.put("minutes", this.year);
        values.put("label", this.tag);
        values.put("vibrate", this.enabled ? 1 : 0);
        values.put("ringtone", this.label);
        values.put("alarm_state", this.flags);
        values.put("alarm_id", this.alarmId);
        return values;
    }

    public static AlarmInstance fromCursor(Cursor cursor) {
        AlarmInstance instance = new AlarmInstance();
        instance.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        instance.hour = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
        instance.minute = cursor.getInt(cursor.getColumnIndexOrThrow("month"));
        instance.dayOfWeek = cursor.getInt(cursor.getColumnIndexOrThrow("day"));
        instance.month = cursor.getInt(cursor.getColumnIndexOrThrow("hour"));
        instance.year = cursor.getInt(cursor.getColumnIndexOrThrow("minutes"));
        instance.tag = cursor.getString(cursor.getColumnIndexOrThrow("label"));
        instance.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("vibrate")) != 0;
        instance.label = cursor.getString(cursor.getColumnIndexOrThrow("ringtone"));
        instance.flags = cursor.getInt(cursor.getColumnIndexOrThrow("alarm_state"));
        instance.alarmId = cursor.getLong(cursor.getColumnIndexOrThrow("alarm_id"));
        return instance;
    }

    /** The instance with this id, or null when the provider has none. */
    public static AlarmInstance getInstance(ContentResolver resolver, long id) {
        Cursor cursor = resolver.query(getUri(id), COLUMNS, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public static LinkedList<AlarmInstance> query(ContentResolver resolver, String selection, String[] selectionArgs) {
        LinkedList<AlarmInstance> result = new LinkedList<>();
        Cursor cursor = resolver.query(AlarmInstancesContract.CONTENT_URI, COLUMNS, selection, selectionArgs, null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Stores a new instance; the provider's id is written back into it. */
    public static AlarmInstance insert(ContentResolver resolver, AlarmInstance instance) {
        Uri uri = resolver.insert(AlarmInstancesContract.CONTENT_URI, instance.createContentValues());
        instance.id = ContentUris.parseId(uri);
        return instance;
    }

    public static boolean update(ContentResolver resolver, AlarmInstance instance) {
        if (instance.id == -1L) {
            return false;
        }
        return resolver.update(getUri(instance.id), instance.createContentValues(), null, null) == 1;
    }

    public static boolean delete(ContentResolver resolver, long id) {
        if (id == -1L) {
            return false;
        }
        return resolver.delete(getUri(id), "", null) == 1;
    }
}
