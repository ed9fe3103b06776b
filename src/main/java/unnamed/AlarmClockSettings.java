/*
 * Keeps the alarm clock's saved settings as a JSON tree node: a static root named "alarmClock"
 * with two AlarmStore children, types 0 and 1, plus two id counters that this node reads and
 * writes.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class AlarmClockSettings extends JsonTreeNode {

    public static final AlarmStore typeOneAlarm;
    public static final AlarmStore typeZeroAlarm;
    public static final AlarmClockSettings alarmClock;

    /**
     * Static, so every instance reads and writes the same counter, which starts at 1.
     */
    public static long nextAlarmId;

    public static long nextAlarmInstanceId;

    public AlarmClockSettings(String id) {
        super(id);
    }

    @Override
    public final void doReadJson(JsonObject json) {
        if (json == null) {
            return;
        }

        // A missing key falls back to 1, while a null object leaves both counters unchanged.
        long jsonLong = JsonUtils.getJsonLong(json, "nextAlarmId", 1L);
        nextAlarmId = jsonLong;

        long jsonLong2 = JsonUtils.getJsonLong(json, "nextAlarmInstanceId", 1L);
        nextAlarmInstanceId = jsonLong2;
    }

    @Override
    public final void doWriteJson(Map json) {
        json.getClass();
        JsonUtils.putLong("nextAlarmId", nextAlarmId, json);
        JsonUtils.putLong("nextAlarmInstanceId", nextAlarmInstanceId, json);
    }

    static {
        AlarmClockSettings alarmClockSettings = new AlarmClockSettings("alarmClock");
        alarmClock = alarmClockSettings;

        nextAlarmId = 1L;
        nextAlarmInstanceId = 1L;

        AlarmStore alarmType = new AlarmStore(0);
        typeZeroAlarm = alarmType;

        alarmClockSettings.addChild(alarmType);

        AlarmStore alarmType1 = new AlarmStore(1);
        typeOneAlarm = alarmType1;

        alarmClockSettings.addChild(alarmType1);
    }
}
