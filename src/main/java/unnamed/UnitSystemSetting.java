/*
 * Persists the chosen unit system under "unitSystem" as a "selected" id plus, only for the
 * "custom" system, a "customUnitSystem" node holding an aspect-to-unit array and a pressure level.
 * Reading resolves the id through fallbacks, rebuilds the custom system's settings in place, and
 * finally posts the resolved id to the main engine thread; writing emits the same shape from the
 * currently selected system.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;

public final class UnitSystemSetting extends JsonTreeNode {
    public static final UnitSystemSetting unitSystemSetting = new UnitSystemSetting("unitSystem");
    public static final EventRouter stateHolder = new EventRouter(19);

    public UnitSystemSetting(String name) {
        super(name);
    }

    public void doReadJson(JsonObject databaseJson) {

        // Holds the id through each fallback so the task posted at the end receives the final one.
        ValueHolder3 valueHolder = new ValueHolder3();

        String selectedId = JsonUtils.getJsonString(databaseJson, "selected");

        valueHolder.value = selectedId;
        if (selectedId == null) {
            selectedId = TemperatureFormatter.getDefaultId();
            valueHolder.value = selectedId;
        }

        UnitSystem base = TemperatureFormatter.findById(selectedId);
        // An unknown id is logged and replaced by "us"; if even that is absent the read fails and
        // posts nothing.
        if (base == null) {
            MpLoggerKt.severe("Unexpected unit system, id=" + valueHolder.value);
            valueHolder.value = "us";
            base = TemperatureFormatter.findById("us");
            if (base == null) {
                Checks.fail("Required value was null.");
                return;
            }
        }

        boolean loadCustomSettings = AppUtilsKt.equalsNullSafe(valueHolder.value, "custom");
        if (loadCustomSettings && databaseJson != null) {
            JsonObject jsonObject = JsonUtils.getJsonObject(databaseJson, "customUnitSystem");
            if (jsonObject == null) {
                MpLoggerKt.severe("customUnitSystem node missing");
            } else {
                // The units map is replaced, not merged, so aspects absent from the stored array
                // are dropped, and onChange fires once per aspect read.
                base.units = new HashMap<>();
                JsonArray jsonArray = JsonUtils.getJsonArray(jsonObject, "aspect");
                if (jsonArray == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    JsonElement aspect = jsonArray.get(i);
                    String aspectId = JsonUtils.getJsonString(aspect, "id");
                    String unitId = JsonUtils.getJsonString(aspect, "unit");
                    base.units.put(aspectId, unitId);
                    base.onChange.dispatch(null);
                }
                JsonObject pressureLevelNode = JsonUtils.getJsonObject(jsonObject, "pressureLevel");
                String laxMode = JsonUtils.getJsonString(pressureLevelNode, "value");
                if (laxMode == null) {
                    String countryCode = base.id;
                    // With no stored pressure level, "location" is used when the system id is
                    // "russia", otherwise "sea".
                    laxMode = "russia".equals(countryCode) ? "location" : "sea";
                }
                base.setPressureLevel(laxMode);
                base.update();
                base.update();
            }
        }

        EngineLocator.main().post(new ActionRunner4(valueHolder, 8));
    }

    public void doWriteJson(Map databaseJson) {
        UnitSystem unitSystem = TemperatureFormatter.getSelected();
        String unitSystemId = unitSystem.id;
        JsonUtils.putString(databaseJson, "selected", unitSystemId);

        // Non-custom systems store only their id, since their units come from the system itself.
        boolean writeCustomSettings = unitSystemId.equals("custom");
        if (!writeCustomSettings) return;

        Map childMap = new LinkedHashMap();
        databaseJson.put("customUnitSystem", new JsonObject(childMap));

        ArrayList aspects = new ArrayList();
        childMap.put("aspect", new JsonArray(aspects));

        // Aspects are written in the units map's key order, each as an object with "id" and
        // "unit", matching what doReadJson expects.
        for (String aspectId : (Set<String>) unitSystem.units.keySet()) {
            String unitId = (String)unitSystem.units.get(aspectId);
            Map aspectMap = new LinkedHashMap();
            JsonUtils.putString(aspectMap, "id", aspectId);
            JsonUtils.putString(aspectMap, "unit", unitId);
            aspects.add(new JsonObject(aspectMap));
        }

        Map pressureMap = new LinkedHashMap();
        JsonUtils.putString(pressureMap, "value", unitSystem.pressureLevel);
        childMap.put("pressureLevel", new JsonObject(pressureMap));
    }
}
