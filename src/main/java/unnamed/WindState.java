/*
 * Wind data entity with speed, gusts and direction components that are read from and written to
 * JSON objects alongside the base DataEntity fields. Every method here dereferences the
 * components, so they must be set before any of them runs.
 */
package unnamed;

import java.util.Map;

public final class WindState extends DataEntity {
    public WindComponent direction;
    public WindComponent gusts;
    public WindComponent speed;

    @Override // unnamed.DataEntity
    public final void reset() {
        super.reset();
        this.speed.reset();
        this.gusts.reset();
        this.direction.reset();
    }

    @Override // unnamed.DataEntity
    public final void writeTo(Map map) {
        // Speed and direction always go through putJsonObject; gusts are written only when
        // provided.
        super.writeTo(map);
        kotlinx.serialization.json.JsonObject speedJson = this.speed.toJsonIfPresent();
        JsonUtils.putJsonObject(map, "speed", speedJson);
        kotlinx.serialization.json.JsonObject directionJson = this.direction.toJsonIfPresent();
        JsonUtils.putJsonObject(map, "direction", directionJson);
        WindComponent component = this.gusts;
        if (component.isProvided()) {
            kotlinx.serialization.json.JsonObject gustsJson = component.toJsonIfPresent();
            JsonUtils.putJsonObject(map, "gusts", gustsJson);
        }
    }

    @Override // unnamed.DataEntity
    public final void readFrom(kotlinx.serialization.json.JsonObject json) {
        WindComponent component = this.gusts;
        // A null object stops after the base read and leaves all three components as they were.
        super.readFrom(json);
        if (json == null) {
            return;
        }

        kotlinx.serialization.json.JsonObject speedJson = JsonUtils.getJsonObject(json, "speed");
        this.speed.readFrom(speedJson);
        // Gusts are cleared first, so a missing gusts object leaves them reset rather than holding
        // stale values.
        component.reset();
        
        kotlinx.serialization.json.JsonObject gustsJson = JsonUtils.getJsonObject(json, "gusts");
        if (gustsJson != null) {
            // A numeric speed inside gusts becomes the gust value and clears any error; otherwise
            // the whole object is read as a component. For example, {"speed": 12} sets 12.
            float speedValue = JsonUtils.getJsonFloat(gustsJson, "speed");
            if (!Float.isNaN(speedValue)) {
                component.setValue(speedValue);
                component.error = null;
            } else {
                component.readFrom(gustsJson);
            }
        }
        
        kotlinx.serialization.json.JsonObject directionJson = JsonUtils.getJsonObject(json, "direction");
        this.direction.readFrom(directionJson);
    }

    /**
     * Calm means a speed of at most 6.0; a NaN speed compares false, so it is not calm.
     */
    public final boolean isCalm() {
        return this.speed.value <= 6.0F;
    }

    /**
     * Lists the provided components one per line and skips NaN gust and direction values; the
     * direction line uses the component's own toString.
     */
    public final String toString() {
        WindComponent component = this.direction;
        WindComponent component2 = this.gusts;
        StringBuilder builder = new StringBuilder();
        WindComponent component3 = this.speed;
        if (component3.isProvided()) {
            builder.append("speed  ");
            builder.append(CollectionUtils2.formatFloat(component3.value));
            builder.append("\n");
        }

        if (component2.isProvided() && !Float.isNaN(component2.value)) {
            builder.append("gustsSpeed  ");
            builder.append(CollectionUtils2.formatFloat(component2.value));
            builder.append("\n");
        }

        if (component.isProvided() && !Float.isNaN(component.value)) {
            builder.append("direction  ");
            builder.append(component);
            builder.append("\n");
        }

        return builder.toString();
    }

    public WindState(int id) {
        super(id);
    }
}
