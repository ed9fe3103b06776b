package unnamed;

/**
 * When a water surface freezes: below -2 degrees (TEMPERATURE) or in the winter season (WINTER).
 */
public enum IcePolicy {
    TEMPERATURE,
    WINTER
}
