/*
 * Applies one of three updates chosen by kind, using target as the object and value as the id or
 * number. Kinds 0 and 1 work the same way. They stamp the id on an AlarmInstance or a
 * ForecastSettings, assert the main thread and log. They then replace the existing entry in
 * typeOneAlarm or typeZeroAlarm and invalidate AlarmClockSettings.alarmClock. Any other kind
 * writes into Registry.entries. invoke returns Unit.INSTANCE on success.
 */
package unnamed;

import java.util.Map;

public final class AlarmUpdateTask2 implements NoArgAction {
    public final int kind;
    public final Object target;
    public final long value;

    /**
     * The constructor only stores its arguments; the id is set on the object when invoke runs.
     */
    public AlarmUpdateTask2(Object dataObject, long expectedInstanceId, int kind) {
        this.kind = kind;
        this.target = dataObject;
        this.value = expectedInstanceId;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = null;
        Unit unit2 = Unit.INSTANCE;
        long expectedInstanceId = this.value;
        Object dataObject = this.target;
        switch (i) {
            case 0:
                AlarmInstance instance = (AlarmInstance) dataObject;
                instance.id = expectedInstanceId;
                JsonTreeNode alarmClock = AlarmClockSettings.alarmClock;
                Threads.assertMainThread();
                long instanceId = instance.id;
                long alarmId = instance.alarmId;
                AppLog.info(StringBuilders.of(instanceId, "updateInstance: ", ", alarmId=").append(alarmId).toString());
                AlarmStore instances = AlarmClockSettings.typeOneAlarm;
                Threads.assertMainThread();
                String instanceKey = String.valueOf(instance.id);
                Map instanceMap = instances.items;
                // Only an entry already stored under the id's decimal string is replaced, e.g. id
                // 42 under "42". An unknown id goes to the failed check and is never added.
                if (instanceMap.containsKey(instanceKey)) {
                    instanceMap.put(instanceKey, instance);
                    alarmClock.invalidate();
                    return unit2;
                }
                ThrowHelpers.throwIllegalState("Check failed.");
                return unit;
            case 1:
                ForecastSettings forecast = (ForecastSettings) dataObject;
                forecast.id = expectedInstanceId;
                JsonTreeNode jsonTreeNode = AlarmClockSettings.alarmClock;
                jsonTreeNode.getClass();
                Threads.assertMainThread();
                AppLog.info("updateAlarm: " + forecast.id);
                AlarmStore alarms = AlarmClockSettings.typeZeroAlarm;
                Map map = alarms.items;
                Threads.assertMainThread();
                String valueOf = String.valueOf(forecast.id);
                // A forecast id of zero or less fails the check before the map is consulted. This
                // branch invalidates the alarm store as well as alarmClock, while kind 0
                // invalidates only alarmClock.
                if (forecast.id > 0) {
                    if (map.containsKey(valueOf)) {
                        map.put(valueOf, forecast);
                        alarms.invalidate();
                        jsonTreeNode.invalidate();
                        return unit2;
                    }
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return unit;
                }
                ThrowHelpers.throwIllegalState("Check failed.");
                return unit;
            default:
                // Here target must be a String; the number is stored as decimal text, so value 7
                // becomes "7".
                String str = (String) dataObject;
                Map registry = Registry.entries;
                registry.put(str, String.valueOf(expectedInstanceId));
                return unit2;
        }
    }
}
