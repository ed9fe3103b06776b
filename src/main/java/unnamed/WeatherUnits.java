/*
 * The static initializer builds a lazy value and registers unit tables in the shared
 * UnitRegistry.units map, one per quantity. In each table, "base" marks the reference unit, and
 * other entries give a converter. A ScaledConverter factor is how many base units one unit equals,
 * so 1 km is 1000 m.
 */
package unnamed;

import java.util.HashMap;

public abstract class WeatherUnits {
    public static final LazyValue unitConverter;

    static {
        ValueFactory valueFactory = new ValueFactory(17);
        unitConverter = new LazyValue(valueFactory);
        HashMap hashMap = new HashMap();
        hashMap.put("c", "base");
        // A factor alone cannot express Fahrenheit, which needs an offset, so a separate converter
        // kind is used.
        hashMap.put("f", new UnitConverter2(0));
        // Adding to the shared registry replaces any earlier table stored under the same quantity
        // key.
        HashMap hashMap2 = UnitRegistry.units;
        hashMap2.put("temperature", hashMap);
        HashMap hashMap3 = new HashMap();
        hashMap3.put("m", "base");
        hashMap3.put("km", new ScaledConverter(1000.0d));
        hashMap3.put("foot", new ScaledConverter(0.3048d));
        hashMap3.put("mile", new ScaledConverter(1609.3441247940063d));
        hashMap2.put("distance", hashMap3);
        HashMap hashMap4 = new HashMap();
        hashMap4.put("mm", "base");
        hashMap4.put("in", new ScaledConverter(25.399999618530273d));
        hashMap2.put("rain_rate", hashMap4);
        HashMap hashMap5 = new HashMap();
        hashMap5.put("mps", "base");
        hashMap5.put("kph", new ScaledConverter(0.2777777777777778d));
        hashMap5.put("mph", new ScaledConverter(0.44704003228081596d));
        hashMap5.put("knot", new ScaledConverter(0.5144444444444445d));
        // Beaufort is not a fixed multiple of m/s, so it gets a non-scaled converter.
        hashMap5.put("beaufort", new UnitConverter2(1));
        hashMap2.put("wind_speed", hashMap5);
        HashMap hashMap6 = new HashMap();
        hashMap6.put("mbar", "base");
        // This "mm" lives in the pressure table, separate from rain_rate's "mm", so the keys do
        // not clash.
        hashMap6.put("mm", new ScaledConverter(1.3332239d));
        // hPa and mbar are equal, so both are base.
        hashMap6.put("hpa", "base");
        hashMap6.put("in", new ScaledConverter(33.8638875405411d));
        hashMap2.put("pressure", hashMap6);
    }
}
