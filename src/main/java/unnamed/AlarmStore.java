/*
 * Reads and writes one table of alarm clock records between a JSON object and an ordered in-memory
 * map. doReadJson replaces the map's contents with one record per JSON key, parsing the key as the
 * id and giving each column a default when it is absent. doWriteJson emits one object per record,
 * keyed by the decimal text of its id. kind picks both the node name passed to JsonTreeNode and
 * the record type that a read creates. The three map fields are aliases, so a change made through
 * any of them shows through the others.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * One table of the alarm clock, kept in the settings JSON under the alarm clock node: kind 0 holds
 * the alarms (ForecastSettings records), kind 1 their instances (AlarmInstance). Records are keyed
 * by the decimal text of their id; each is stored as an object whose keys are the provider's
 * column names. entries, items and records are the same map under the names its users give it.
 */
public final class AlarmStore extends JsonTreeNode {
    /**
     * 0 reads records as ForecastSettings under "alarms"; any other value reads AlarmInstance
     * under "instances".
     */
    public final int kind;
    /**
     * Insertion-ordered, so records are written back in the order they were read or added.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashMap items = this.entries;
    public final LinkedHashMap records = this.entries;

    public AlarmStore(int kind) {
        super(kind == 0 ? "alarms" : "instances");
        this.kind = kind;
    }

    @Override
    public final void doReadJson(JsonObject json) {
        // Cleared first so that a read replaces the table instead of merging into it; a null
        // object leaves the table empty.
        this.entries.clear();
        if (json == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement record = entry.getValue();
            // A key that is not decimal text makes parseLong throw NumberFormatException, which
            // stops the read; the map keeps the key's original text.
            long id = Long.parseLong(entry.getKey());
            if (this.kind == 0) {
                ForecastSettings alarm = new ForecastSettings();
                alarm.id = id;
                // Each column falls back when absent: 0 for numbers and false for flags, while
                // label falls back to an empty string.
                alarm.sourceId = JsonUtils.getJsonInt(record, "hour", 0);
                alarm.refreshCount = JsonUtils.getJsonInt(record, "minutes", 0);
                alarm.retryCount = JsonUtils.getJsonInt(record, "daysofweek", 0);
                alarm.isEnabled = JsonUtils.getJsonBoolean(record, "enabled", false);
                alarm.isCached = JsonUtils.getJsonBoolean(record, "vibrate", false);
                alarm.isFresh = JsonUtils.getJsonBoolean(record, "delete_after_use", false);
                alarm.lastError = JsonUtils.getJsonStringOr(record, "label", "");
                alarm.locationName = JsonUtils.getJsonString(record, "ringtone");
                this.entries.put(entry.getKey(), alarm);
            } else {
                AlarmInstance instance = new AlarmInstance();
                instance.id = id;
                instance.hour = JsonUtils.getJsonInt(record, "year", 0);
                instance.minute = JsonUtils.getJsonInt(record, "month", 0);
                instance.dayOfWeek = JsonUtils.getJsonInt(record, "day", 0);
                instance.month = JsonUtils.getJsonInt(record, "hour", 0);
                instance.year = JsonUtils.getJsonInt(record, "minutes", 0);
                instance.tag = JsonUtils.getJsonStringOr(record, "label", "");
                instance.enabled = JsonUtils.getJsonBoolean(record, "vibrate", false);
                instance.label = JsonUtils.getJsonString(record, "ringtone");
                instance.flags = JsonUtils.getJsonInt(record, "alarm_state", 0);
                // A missing alarm_id gives -1, the same mark that AlarmEditor uses for an alarm
                // with no stored id.
                instance.alarmId = JsonUtils.getJsonLong(record, "alarm_id", -1L);
                this.entries.put(entry.getKey(), instance);
            }
        }
    }

    @Override
    public final void doWriteJson(Map<String, JsonElement> map) {
        // Any value that is not a ForecastSettings is cast to AlarmInstance, so the map must hold
        // only these two types.
        for (Object value : this.entries.values()) {
            LinkedHashMap<String, JsonElement> record = new LinkedHashMap<>();
            String key;
            if (value instanceof ForecastSettings) {
                ForecastSettings alarm = (ForecastSettings) value;
                // The key comes from the record's id, not from its map key: an alarm with id 5 is
                // written as "5" with its columns, and two records sharing an id leave only the
                // later one in map.
                key = String.valueOf(alarm.id);
                JsonUtils.putInt(record, "hour", alarm.sourceId);
                JsonUtils.putInt(record, "minutes", alarm.refreshCount);
                JsonUtils.putInt(record, "daysofweek", alarm.retryCount);
                JsonUtils.putBoolean(record, "enabled", alarm.isEnabled);
                JsonUtils.putBoolean(record, "vibrate", alarm.isCached);
                JsonUtils.putBoolean(record, "delete_after_use", alarm.isFresh);
                JsonUtils.putString(record, "label", alarm.lastError);
                JsonUtils.putString(record, "ringtone", alarm.locationName);
            } else {
                AlarmInstance instance = (AlarmInstance) value;
                key = String.valueOf(instance.id);
                // Each column is written from the same field it was read into, so a read followed
                // by a write keeps every value under its column.
                JsonUtils.putInt(record, "year", instance.hour);
                JsonUtils.putInt(record, "month", instance.minute);
                JsonUtils.putInt(record, "day", instance.dayOfWeek);
                JsonUtils.putInt(record, "hour", instance.month);
                JsonUtils.putInt(record, "minutes", instance.year);
                JsonUtils.putString(record, "label", instance.tag);
                JsonUtils.putBoolean(record, "vibrate", instance.enabled);
                JsonUtils.putString(record, "ringtone", instance.label);
                JsonUtils.putInt(record, "alarm_state", instance.flags);
                JsonUtils.putLong("alarm_id", instance.alarmId, record);
            }
            // Each record becomes one JSON object built from the column map filled above.
            map.put(key, new JsonObject(record));
        }
    }
}
