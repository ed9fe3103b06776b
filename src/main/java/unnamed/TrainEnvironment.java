package unnamed;

import java.util.HashMap;

/**
 * What the train factory takes from the street: the men factory that seats the drivers and the
 * passengers, and the hour's brightness that thins the passengers out at quiet hours.
 */
public final class TrainEnvironment {
    // Passenger density by season id
    public static final HashMap<String, Float> DENSITY_MAP = new HashMap<>();

    static {
        DENSITY_MAP.put("summer", 0.8f);
        DENSITY_MAP.put("spring", 0.5f);
        DENSITY_MAP.put("autumn", 0.5f);
        DENSITY_MAP.put("naked", 0.3f);
        DENSITY_MAP.put("winter", 0.3f);
    }

    public final TaggedDispatcher men;
    public final BrightnessLookup brightness;

    public TrainEnvironment(TaggedDispatcher men, BrightnessLookup brightness) {
        this.men = men;
        this.brightness = brightness;
    }

    /**
     * A new man from the men factory; the locomotive seats it in its cab.
     */
    public final Actor getSoundBank() {
        return men.createCharacterForStage(1);
    }
}
