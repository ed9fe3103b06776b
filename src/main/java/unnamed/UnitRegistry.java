package unnamed;

import java.util.HashMap;

/**
 * The units of each aspect ("temperature", "distance", ...): unit id to "base" for the aspect's
 * base unit, or to the DoubleConverter into it.
 */
public abstract class UnitRegistry {
    public static final HashMap units = new HashMap();
}
