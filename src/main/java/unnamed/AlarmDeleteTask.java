/*
 * Deferred action that deletes one alarm record by id and writes into the shared BooleanRef
 * whether anything was removed. Mode 0 removes an instance from the typeOneAlarm store; any other
 * mode removes an alarm from the typeZeroAlarm store. A successful removal invalidates both that
 * store and the alarm clock settings.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlarmDeleteTask implements NoArgAction {
   public final long alarmId;
   public final BooleanRef result;
   public final int mode;

   public AlarmDeleteTask(BooleanRef result, long alarmId, int mode) {
      this.mode = mode;
      this.result = result;
      this.alarmId = alarmId;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      boolean deleted = true;
      long id = this.alarmId;
      BooleanRef result = this.result;
      // Each branch waits on the worker before touching the stores and returns UnitValue.INSTANCE.
      switch (mode) {
         case 0: {
            AlarmClockSettings alarmClock = AlarmClockSettings.alarmClock;
            alarmClock.getClass();
            ListUtils.awaitWorker();
            AlarmStore instances = AlarmClockSettings.typeOneAlarm;
            instances.getClass();
            ListUtils.awaitWorker();
            // Stores are keyed by the decimal string of the id, so id 42 is looked up as "42".
            String key = String.valueOf(id);
            LinkedHashMap entries = instances.entries;
            AlarmInstance instance = (AlarmInstance) entries.get(key);
            // A missing key leaves deleted false, so nothing is invalidated and the result reports
            // false.
            if (instance == null) {
               deleted = false;
            } else {
               entries.remove(key);
               long parentAlarmId = instance.alarmId;
               int size = entries.size();
               DebugLog.debug("deleteInstance: " + id + ", alarmId=" + parentAlarmId + ", instance count " + size);
               instances.invalidate();
            }

            if (deleted) {
               alarmClock.invalidate();
            }

            result.value = deleted;
            return unit;
         }
         default: {
            AlarmClockSettings alarmClock = AlarmClockSettings.alarmClock;
            alarmClock.getClass();
            ListUtils.awaitWorker();
            AlarmStore alarms = AlarmClockSettings.typeZeroAlarm;
            alarms.getClass();
            ListUtils.awaitWorker();
            String key = String.valueOf(id);
            Map entries = alarms.entries;
            // containsKey is checked first so a missing id is reported as not deleted rather than
            // silently ignored.
            if (!entries.containsKey(key)) {
               deleted = false;
            } else {
               entries.remove(key);
               alarms.invalidate();
            }

            if (deleted) {
               alarmClock.invalidate();
            }

            // Logged whether or not anything was removed.
            DebugLog.debug("deleteAlarm: " + id + ", alarm count " + entries.size());
            result.value = deleted;
            return unit;
         }
      }
   }
}
