/*
 * Serves the "alarms" and "instances" tables by matching each uri to a table or to a single row,
 * and blocks the calling thread while the store work runs on the engine thread. A query first
 * copies every record of the chosen table into rows on that thread, then filters them here by uri
 * id and selection and projects the requested columns. Insert, update and delete each hand one
 * action to the engine thread and, once it has run, notify the content resolver so that cursors
 * registered on the uri reload.
 */
package yo.alarm;

import unnamed.AlarmClockLog;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ConditionVariable;

import java.util.ArrayList;

import unnamed.AlarmAddAction;
import unnamed.AlarmClockSettings;
import unnamed.AlarmDeleteTask;
import unnamed.AlarmInstance;
import unnamed.AlarmInstancesContract;
import unnamed.AlarmUpdateTask2;
import unnamed.AppUtilsKt;
import unnamed.BooleanRef;
import unnamed.CrashReporter;
import unnamed.EngineLocator;
import unnamed.ForecastSettings;
import unnamed.NoArgAction;
import unnamed.PreloadConfig;
import unnamed.ThreadBoundObject;
import unnamed.UnitValue;

/**
 * The alarm clock's provider (authority yo.app.deskclock.provider): the tables "alarms" and
 * "instances" over the alarm store of the settings (AlarmClockSettings). The store belongs to the
 * engine thread, so every call runs its work there and waits for it. A selection may hold
 * "column=?" or "column=value" terms joined by AND.
 */
public final class AlarmContentProvider extends ContentProvider {
    public static final String AUTHORITY = "yo.app.deskclock.provider";
    public static final Uri ALARMS_URI = Uri.parse("content://yo.app.deskclock.provider/alarms");
    /**
     * Query and matches find columns by their position in this array, so each row filled for an
     * alarm has to follow the same order; the id filter reads position 0 as the id.
     */
    public static final String[] ALARM_COLUMNS = {"_id", "hour", "minutes", "daysofweek", "enabled", "vibrate", "label", "ringtone", "delete_after_use"};
    public static final String[] INSTANCE_COLUMNS = AlarmInstance.COLUMNS;

    private static final int ALARMS = 1;
    private static final int ALARMS_ID = 2;
    private static final int INSTANCES = 3;
    private static final int INSTANCES_ID = 4;
    /**
     * Uris outside the four patterns match NO_MATCH, which every method here except onCreate
     * rejects.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "alarms", ALARMS);
        MATCHER.addURI(AUTHORITY, "alarms/#", ALARMS_ID);
        MATCHER.addURI(AUTHORITY, "instances", INSTANCES);
        MATCHER.addURI(AUTHORITY, "instances/#", INSTANCES_ID);
    }

    public static void log(String format, Object... args) {
        AlarmClockLog.logAlarmClock(format, args);
    }

    /** Runs the action on the engine thread and returns when it is done. */
    public static void runOnEngine(NoArgAction action) {
        ThreadBoundObject engine = EngineLocator.main();
        // On the engine thread the action runs inline, because posting it and then blocking would
        // stall the very thread that must run it.
        if (engine.isOnThread()) {
            action.invoke();
            return;
        }
        ConditionVariable done = new ConditionVariable();
        // As in SwitchTask2's case 1, the barrier opens only after the action returns.
        engine.post(() -> {
            action.invoke();
            done.open();
            return UnitValue.INSTANCE;
        });
        // Waits without a timeout: the caller stays blocked until the engine thread gets to the
        // posted action.
        done.block();
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case ALARMS:
                return "vnd.android.cursor.dir/alarms";
            case ALARMS_ID:
                return "vnd.android.cursor.item/alarms";
            case INSTANCES:
                return "vnd.android.cursor.dir/instances";
            case INSTANCES_ID:
                return "vnd.android.cursor.item/instances";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        boolean alarms = match == ALARMS || match == ALARMS_ID;
        String[] columns = alarms ? ALARM_COLUMNS : INSTANCE_COLUMNS;
        // Each collected row is as wide as the table's full column list, whatever the projection
        // asks for.
        RowCollector collector = new RowCollector(alarms, columns.length);
        runOnEngine(collector);
        // A null projection returns all columns in table order.
        String[] resultColumns = projection != null ? projection : columns;
        MatrixCursor cursor = new MatrixCursor(resultColumns);
        // -1 means no id filter, so only the single-row patterns narrow the result.
        long id = match == ALARMS_ID || match == INSTANCES_ID ? ContentUris.parseId(uri) : -1L;
        for (Object[] row : collector.rows) {
            if (id != -1L && ((Number) row[0]).longValue() != id) {
                continue;
            }
            if (!matches(columns, row, selection, selectionArgs)) {
                continue;
            }
            Object[] result = new Object[resultColumns.length];
            for (int i = 0; i < resultColumns.length; i++) {
                int index = indexOf(columns, resultColumns[i]);
                // A projected column the table lacks comes back as null instead of failing the
                // query.
                result[i] = index == -1 ? null : row[index];
            }
            cursor.addRow(result);
        }
        log("query: %s, rows=%d", uri, cursor.getCount());
        // Registers the cursor for change notifications on this uri, which insert, update and
        // delete send.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        // Inserts go only to table uris; an item uri such as alarms/3 is refused.
        if (match != ALARMS && match != INSTANCES) {
            throw new IllegalArgumentException("Cannot insert into URI " + uri);
        }
        PreloadConfig result = new PreloadConfig();
        runOnEngine(new AlarmAddAction(values, result, match == ALARMS ? 1 : 0));
        long id = result.value;
        // The new id read from the result holder is appended to the table's own content uri.
        Uri inserted = ContentUris.withAppendedId(match == ALARMS ? ALARMS_URI : AlarmInstancesContract.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        long id = ContentUris.parseId(uri);
        Object record;
        if (match == ALARMS_ID) {
            ForecastSettings alarm = new ForecastSettings();
            // Only the given values are read into a new record; selection and selectionArgs are
            // not consulted.
            AppUtilsKt.readAlarmValues(alarm, values);
            record = alarm;
        } else if (match == INSTANCES_ID) {
            AlarmInstance instance = new AlarmInstance();
            AppUtilsKt.readEventValues(instance, values);
            record = instance;
        } else {
            throw new IllegalArgumentException("Cannot update URI " + uri);
        }
        // Kind 1 updates an alarm and kind 0 an instance; the count returned below is 1 without
        // reading any result from the task.
        runOnEngine(new AlarmUpdateTask2(record, id, match == ALARMS_ID ? 1 : 0));
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (match != ALARMS_ID && match != INSTANCES_ID) {
            throw new IllegalArgumentException("Cannot delete URI " + uri);
        }
        BooleanRef deleted = new BooleanRef();
        // Here kind 0 marks an instance and 1 an alarm; the task reports through deleted whether a
        // record was removed.
        runOnEngine(new AlarmDeleteTask(deleted, ContentUris.parseId(uri), match == INSTANCES_ID ? 0 : 1));
        // When nothing was removed, no change notification is sent.
        if (!deleted.value) {
            return 0;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    public static int indexOf(String[] columns, String column) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(column)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the row meets every "column=?" / "column=value" term of the selection. */
    public static boolean matches(String[] columns, Object[] row, String selection, String[] selectionArgs) {
        // An absent or blank selection keeps every row.
        if (selection == null || selection.trim().length() == 0) {
            return true;
        }
        int argIndex = 0;
        // Terms are split on AND in any letter case with whitespace around it: "enabled=1 and
        // hour=?" gives the terms "enabled=1" and "hour=?".
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            int equals = term.indexOf('=');
            if (equals == -1) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            String column = term.substring(0, equals).trim();
            String expected = term.substring(equals + 1).trim();
            if (expected.equals("?")) {
                // Placeholders take selectionArgs in order, so with args {"7"} the term hour=?
                // expects "7"; more placeholders than args throws ArrayIndexOutOfBoundsException.
                expected = selectionArgs[argIndex++];
            } else if (expected.length() >= 2 && expected.startsWith("'") && expected.endsWith("'")) {
                expected = expected.substring(1, expected.length() - 1);
            }
            int index = indexOf(columns, column);
            if (index == -1) {
                throw new IllegalArgumentException("Unknown column in selection: " + column);
            }
            Object value = row[index];
            // Both sides are compared as text, so a stored 7 matches "7" but not "07", and a null
            // value matches only the text null.
            if (!String.valueOf(value).equals(String.valueOf(expected))) {
                return false;
            }
        }
        return true;
    }

    /** Copies the store's alarms or instances into rows, on the engine thread. */
    public static final class RowCollector implements NoArgAction {
        public final boolean alarms;
        public final int width;
        public final ArrayList<Object[]> rows = new ArrayList<>();

        public RowCollector(boolean alarms, int width) {
            this.alarms = alarms;
            this.width = width;
        }

        @Override
        public final Object invoke() {
            // Alarms come from typeZeroAlarm and instances from typeOneAlarm; rows follow the
            // iteration order of each store's entries map.
            for (Object record : (this.alarms ? AlarmClockSettings.typeZeroAlarm : AlarmClockSettings.typeOneAlarm).entries.values()) {
                Object[] row = new Object[this.width];
                if (this.alarms) {
                    AppUtilsKt.fillAlarmValues(row, (ForecastSettings) record);
                } else {
                    AppUtilsKt.fillEventValues(row, (AlarmInstance) record);
                }
                this.rows.add(row);
            }
            return UnitValue.INSTANCE;
        }
    }
}
