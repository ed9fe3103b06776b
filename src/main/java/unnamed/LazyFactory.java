package unnamed;

import java.util.HashMap;

/**
 * A lazy value's initializer, chosen by kind: 19 builds the table of unit postfixes that
 * UnitPostfixes.getPostfix looks up (unit id to the English postfix, which the caller translates).
 * The ids are those WeatherUnits registers; "in", "c" and "f" are left out, since getPostfix gives
 * them fixed symbols.
 */
public final class LazyFactory implements NoArgAction {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19: {
                HashMap map = new HashMap();
                // distance
                map.put("m", "m");
                map.put("km", "km");
                map.put("foot", "ft");
                map.put("mile", "mi");
                // rain rate
                map.put("mm", "mm");
                // wind speed
                map.put("mps", "m/s");
                map.put("kph", "km/h");
                map.put("mph", "mph");
                map.put("knot", "kn");
                map.put("beaufort", "Beaufort");
                // pressure
                map.put("mbar", "mbar");
                map.put("hpa", "hPa");
                return map;
            }
            default:
                throw new IllegalStateException("LazyFactory: unknown kind " + this.kind);
        }
    }
}
