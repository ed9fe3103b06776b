package unnamed;

/**
 * The state of a water surface: unknown until the season is known, liquid (interactive, with
 * ripples) or ice.
 */
public enum WaterType {
    UNKNOWN,
    LIQUID,
    ICE
}
