/*
 * Timer settings node stored as JSON, with a show flag, a countdown and a timestamp. Each change
 * passes the old and new values to invalidateOnChange before storing. Reading uses show true and
 * countdown 0 when the keys are absent, and writing passes the same defaults to its helpers. The
 * timestamp is always read and written through Clock2's date-time parse and format.
 */
package unnamed;

import java.util.Map;

public final class TimerSettings extends JsonTreeNode {
    public boolean show;
    public int countdown;
    public long timestamp;

    public final void setTimestamp(long j) {
        // The old value is captured before the assignment, so invalidateOnChange sees the actual
        // change.
        invalidateOnChange(Long.valueOf(this.timestamp), Long.valueOf(j));
        this.timestamp = j;
    }

    public final void setShow(boolean z) {
        invalidateOnChange(Boolean.valueOf(this.show), Boolean.valueOf(z));
        this.show = z;
    }

    @Override
    public final void doReadJson(kotlinx.serialization.json.JsonObject cVar) {
        setShow(JsonUtils.getJsonBoolean(cVar, "show", true));
        // countdown has no setter, so the same invalidate-then-store steps are written out inline
        // here.
        int jsonInt = JsonUtils.getJsonInt(cVar, "countdown", 0);
        int i = this.countdown;
        invalidateOnChange(Integer.valueOf(i), Integer.valueOf(jsonInt));
        this.countdown = jsonInt;
        setTimestamp(Clock2.parseDateTime(JsonUtils.getJsonString(cVar, "timestamp")));
    }

    @Override
    public final void doWriteJson(Map map) {
        map.getClass();
        JsonUtils.putBooleanIfChanged(map, "show", this.show, true);
        JsonUtils.putIntIfChanged(map, this.countdown, 0, "countdown");
        JsonUtils.putString(map, "timestamp", Clock2.formatDateTime(this.timestamp));
    }

    public TimerSettings(String str) {
        super(str);
    }
}
