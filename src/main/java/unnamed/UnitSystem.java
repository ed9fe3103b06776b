package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A unit system: the unit of each aspect ("temperature", "wind_speed", "pressure", "distance",
 * "rain_rate") and whether pressure shows at sea level ("sea") or at the location's level
 * ("location"). onChange tells of each change.
 */
public final class UnitSystem {
    public final String id;
    public final String name;
    public HashMap units = new HashMap();
    public String pressureLevel = "sea";
    public boolean isMetric;
    public final Signal onChange = new Signal(false);

    public UnitSystem(String id, String name, String temperature, String windSpeed, String pressure, String distance, String rainRate) {
        this.id = id;
        this.name = name;
        this.units.put("temperature", temperature);
        this.units.put("wind_speed", windSpeed);
        this.units.put("pressure", pressure);
        this.units.put("distance", distance);
        this.units.put("rain_rate", rainRate);
        this.isMetric = "c".equals(temperature);
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.name;
    }

    /**
     * The unit id of the aspect.
     */
    public final String getUnit(String aspect) {
        return (String) this.units.get(aspect);
    }

    public final String getUnitId(String aspect) {
        return getUnit(aspect);
    }

    public final String findUnit(String aspect) {
        return getUnit(aspect);
    }

    /**
     * The shown name (postfix) of the aspect's unit.
     */
    public final String getUnitName(String aspect) {
        return UnitPostfixes.getPostfix(getUnit(aspect));
    }

    public final boolean isCelsius() {
        return "c".equals(getUnit("temperature"));
    }

    // Celsius temperatures show without the degree sign.
    public final boolean omitsDegreeSign() {
        return isCelsius();
    }

    public final boolean isDegreeSignHidden() {
        return isCelsius();
    }

    public final void setPressureLevel(String value) {
        this.pressureLevel = value;
    }

    public final void copyFrom(UnitSystem other) {
        this.units = new HashMap((Map) other.units);
        this.pressureLevel = other.pressureLevel;
        update();
    }

    /**
     * Takes the units as they are now and tells of the change.
     */
    public final void update() {
        this.isMetric = isCelsius();
        this.onChange.dispatch(null);
    }

    public final void save() {
        update();
    }
}
