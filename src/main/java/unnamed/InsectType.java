package unnamed;

/**
 * The kinds of flying insect in the village arena. Butterfly reads the ordinal for the skin:
 * 1 is "moth", 2 is "firefly", 0 the default butterfly skin.
 */
public enum InsectType {
    BUTTERFLY,
    MOTH,
    FIREFLY
}
