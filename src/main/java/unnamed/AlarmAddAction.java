/*
 * Adds one alarm record to the shared AlarmClockSettings store and picks the record type by mode.
 * Mode 0 reads the ContentValues into an AlarmInstance, gives it nextAlarmInstanceId and files it
 * in typeOneAlarm. Any other mode reads them into a ForecastSettings, gives it nextAlarmId and
 * files it in typeZeroAlarm. On success the matching counter is advanced, the alarmClock node is
 * invalidated, the new id is written to result.value and UnitValue.INSTANCE is returned; each
 * failed check calls Preconditions2.fail and returns null.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Map;

public final class AlarmAddAction implements NoArgAction {

    /**
     * Selects the branch in invoke: 0 for an alarm instance, any other value for an alarm.
     */
    public final int mode;
    public final ContentValues values;
    /**
     * Receives the id of the stored record in its value field; it is left untouched when invoke
     * fails.
     */
    public final PreloadConfig result;

    public AlarmAddAction(final ContentValues values, final PreloadConfig result, final int mode) {
        this.mode = mode;
        this.values = values;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        final int alarmMode = mode;
        final UnitValue unit = UnitValue.INSTANCE;
        final PreloadConfig nextAlarmInstanceId = result;
        final ContentValues alarmValues = values;
        switch (alarmMode) {
            case 0: {
                final AlarmInstance alarm = new AlarmInstance();
                AppUtilsKt.readEventValues(alarm, alarmValues);
                alarm.id = AlarmClockSettings.nextAlarmInstanceId;
                final JsonTreeNode jsonTreeNode = AlarmClockSettings.alarmClock;
                ArrayUtil.checkThread();
                // Compares the id just taken from the counter with the counter read again after
                // checkThread; a mismatch fails without storing anything.
                final boolean b = alarm.id == AlarmClockSettings.nextAlarmInstanceId;
                if (!b) {
                    Preconditions2.fail("Check failed.");
                    return null;
                }
                // An instance must refer to an alarm: alarmId stays at its default of -1 unless
                // readEventValues set it, and any value of 0 or less fails.
                if (alarm.alarmId > 0L) {
                    final AlarmStore typeOneAlarm = AlarmClockSettings.typeOneAlarm;
                    final Map map = typeOneAlarm.entries;
                    ArrayUtil.checkThread();
                    final String key = String.valueOf(alarm.id);
                    // Ids are used as map keys in decimal string form; a key that is already
                    // present fails rather than replacing the stored entry.
                    if (!map.containsKey(key)) {
                        map.put(key, alarm);
                        // The counter is advanced only after the put, so the next call gets a
                        // fresh id; for example, storing id 7 leaves the counter at 8, which the
                        // log line prints.
                        final long instanceId = AlarmClockSettings.nextAlarmInstanceId += 1L;
                        final long alarmId = alarm.alarmId;
                        final int instanceCount = map.size();
                        DebugLog.log(StringBuilders.startWith(instanceId, "addInstance: ", ", alarmId=").append(alarmId)
                                .append(", instance count=").append(instanceCount).toString());
                        jsonTreeNode.invalidate();
                        nextAlarmInstanceId.value = alarm.id;
                        return unit;
                    }
                    Preconditions2.fail("Check failed.");
                    return null;
                }
                Preconditions2.fail("Check failed.");
                return null;
            }
            default: {
                final ForecastSettings alarm = new ForecastSettings();
                AppUtilsKt.readAlarmValues(alarm, alarmValues);
                alarm.id = AlarmClockSettings.nextAlarmId;
                final JsonTreeNode jsonTreeNode2 = AlarmClockSettings.alarmClock;
                ArrayUtil.checkThread();
                final boolean b2 = alarm.id == AlarmClockSettings.nextAlarmId;
                if (!b2) {
                    Preconditions2.fail("Check failed.");
                    return null;
                }
                final AlarmStore typeZeroAlarm = AlarmClockSettings.typeZeroAlarm;
                final Map map2 = typeZeroAlarm.entries;
                ArrayUtil.checkThread();
                final String key2 = String.valueOf(alarm.id);
                if (!map2.containsKey(key2)) {
                    map2.put(key2, alarm);
                    // Unlike the instance branch, this branch invalidates the alarm store itself
                    // as well as the alarmClock node.
                    typeZeroAlarm.invalidate();
                    // The counter is incremented inside the log expression, so the logged number
                    // is the next free id, one past alarm.id.
                    DebugLog.log("addAlarm: " + (AlarmClockSettings.nextAlarmId += 1L) + ", alarm count=" + map2.size());
                    jsonTreeNode2.invalidate();
                    nextAlarmInstanceId.value = alarm.id;
                    return unit;
                }
                Preconditions2.fail("Check failed.");
                return null;
            }
        }
    }
}
