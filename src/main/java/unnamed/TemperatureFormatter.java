package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The units that the app shows values in: the unit systems, the selected one, and the text of a
 * value. Values come in the units of the "cwf" system (the weather data's own units) and show in
 * the selected system's unit of their aspect. onChange (INSTANCE) tells of a change of the units.
 */
public final class TemperatureFormatter {
    public static final LinkedHashMap systems = new LinkedHashMap();
    public static final Signal onChange = new Signal(false);
    public static final Signal INSTANCE = onChange;
    public static final Signal instance = onChange;
    public static UnitSystem selected;
    private static final NoArgAction systemListener = () -> {
        onChange.dispatch(null);
        return Unit.INSTANCE;
    };

    static {
        // WeatherUnits puts the units of each aspect into UnitRegistry.
        WeatherUnits.unitConverter.getClass();
        add(new UnitSystem("us", "US", "f", "mph", "in", "mile", "in"));
        add(new UnitSystem("metric", "Metric", "c", "mps", "mbar", "km", "mm"));
        add(new UnitSystem("uk", "UK", "c", "mph", "mbar", "mile", "mm"));
        add(new UnitSystem("finland", "Finland", "c", "mps", "hpa", "km", "mm"));
        UnitSystem russia = new UnitSystem("russia", "Russia", "c", "mps", "mm", "km", "mm");
        russia.pressureLevel = "location";
        add(russia);
        add(new UnitSystem("custom", "Custom", "c", "mps", "mbar", "km", "mm"));
        add(new UnitSystem("cwf", "Weather data", "c", "mps", "mbar", "m", "mm"));
        select(getDefaultId());
    }

    private TemperatureFormatter() {
    }

    private static void add(UnitSystem system) {
        systems.put(system.id, system);
    }

    /**
     * The system for the device's country: "us", "uk", "finland", "russia", else "metric".
     */
    public static String getDefaultId() {
        String country = Locale.getDefault().getCountry();
        switch (country) {
            case "US":
            case "LR":
            case "MM":
                return "us";
            case "GB":
                return "uk";
            case "FI":
                return "finland";
            case "RU":
            case "BY":
                return "russia";
            default:
                return "metric";
        }
    }

    public static String detectUnit() {
        return getDefaultId();
    }

    public static UnitSystem findById(String id) {
        return (UnitSystem) systems.get(id);
    }

    public static UnitSystem forId(String id) {
        return findById(id);
    }

    public static UnitSystem getUnitsById(String id) {
        return findById(id);
    }

    public static UnitSystem getFormatter(String id) {
        return findById(id);
    }

    public static UnitSystem getSelected() {
        return selected;
    }

    public static UnitSystem getUnitSystem() {
        return selected;
    }

    public static UnitSystem getCurrent() {
        return selected;
    }

    public static UnitSystem getUnits() {
        return selected;
    }

    public static UnitSystem getCurrentUnits() {
        return selected;
    }

    public static UnitSystem getSettings() {
        return selected;
    }

    public static UnitSystem getUnit() {
        return selected;
    }

    /**
     * Shows values in the system with the id from now on; an unknown id is logged and ignored.
     */
    public static void select(String id) {
        UnitSystem system = findById(id);
        if (system == null) {
            DebugLog.error("Unknown unit system, id=" + id);
            return;
        }
        if (system == selected) {
            return;
        }
        if (selected != null) {
            selected.onChange.remove(systemListener);
        }
        selected = system;
        system.onChange.add(systemListener);
        onChange.dispatch(null);
    }

    public static void setUnitSystem(String id) {
        select(id);
    }

    public static void setUnit(String id) {
        select(id);
    }

    public static String getUnitName() {
        return selected.getName();
    }

    public static String getUnitsName() {
        return LocaleManager.translate(selected.getName());
    }

    /**
     * The units of the selected system, as "°C, m/s, mbar".
     */
    public static String getUnitsSummary() {
        StringBuilder text = new StringBuilder();
        for (String aspect : new String[]{"temperature", "wind_speed", "pressure"}) {
            if (text.length() != 0) {
                text.append(", ");
            }
            text.append(selected.getUnitName(aspect));
        }
        return text.toString();
    }

    /**
     * The value of the aspect, given in the weather data's unit, as text in unit (the selected
     * system's unit of the aspect when null), with the unit's postfix when withPostfix.
     */
    public static String format(String aspect, float value, boolean withPostfix, String unit) {
        String toUnit = unit != null ? unit : selected.getUnit(aspect);
        float converted = convert(aspect, findById("cwf").getUnit(aspect), toUnit, value);
        String text = formatNumber(aspect, toUnit, converted);
        if (withPostfix) {
            text = text + " " + UnitPostfixes.getPostfix(toUnit);
        }
        return text;
    }

    public static String formatValue(String aspect, float value, boolean withPostfix, String unit) {
        return format(aspect, value, withPostfix, unit);
    }

    public static String formatDistance(String aspect, float value, boolean withPostfix, String unit) {
        return format(aspect, value, withPostfix, unit);
    }

    /**
     * The value of the aspect in fromUnit, in toUnit (UnitRegistry's units of the aspect).
     */
    public static float convert(String aspect, String fromUnit, String toUnit, float value) {
        if (Float.isNaN(value) || fromUnit.equals(toUnit)) {
            return value;
        }
        Map units = (Map) UnitRegistry.units.get(aspect);
        Object from = units.get(fromUnit);
        Object to = units.get(toUnit);
        double base = from instanceof DoubleConverter ? ((DoubleConverter) from).forward(value) : value;
        return (float) (to instanceof DoubleConverter ? ((DoubleConverter) to).inverse(base) : base);
    }

    // Whole numbers, but for distances under 10, rain and inches of pressure.
    private static String formatNumber(String aspect, String unit, float value) {
        if (Float.isNaN(value)) {
            return "?";
        }
        int decimals = 0;
        if ("pressure".equals(aspect) && "in".equals(unit)) {
            decimals = 2;
        } else if ("rain_rate".equals(aspect)) {
            decimals = "in".equals(unit) ? 2 : 1;
        } else if ("distance".equals(aspect) && Math.abs(value) < 10.0f) {
            decimals = 1;
        }
        if (decimals == 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
