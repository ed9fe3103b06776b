package unnamed;

import java.util.HashMap;

/**
 * The flag image code of a country (the name of its image under "flag/256/"), by the country's
 * GeoNames id as LocationInfo.getCountryCode() gives it. The first build's table is lost; it holds
 * the one entry that the flag's fallback shows anyway (the United States, "us"), and a country
 * without an entry gets that flag.
 */
public final class FlagCodes {
    public static final HashMap byLocation = new HashMap();

    static {
        byLocation.put("6252001", "us");
    }

    private FlagCodes() {
    }
}
