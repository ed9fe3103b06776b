/*
 * Static lookup tables keyed by wind-strength name: profiles maps each name to a FloatPair and
 * factors maps it to a Float. "unknown" maps to the very same FloatPair and Float objects as
 * "regular", so it behaves like regular wind.
 */
package unnamed;

import java.util.HashMap;

public abstract class WindProfiles {
    public static final HashMap profiles = new HashMap();
    public static final HashMap factors = new HashMap();

    static {
        profiles.put("light", new FloatPair(0.07f, 0.8f));
        FloatPair regularDef = new FloatPair(0.3f, 0.7f);
        profiles.put("regular", regularDef);
        profiles.put("unknown", regularDef);
        profiles.put("heavy", new FloatPair(1.0f, 0.6f));

        Float regularFactor = Float.valueOf(0.5f);
        factors.put("light", Float.valueOf(0.1f));
        factors.put("regular", regularFactor);
        factors.put("unknown", regularFactor);
        factors.put("heavy", Float.valueOf(1.0f));
    }
}
