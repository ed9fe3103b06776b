package unnamed;

/**
 * Which actors of an arena interaction the interaction scripts: none of them, only the scripted
 * one, or both.
 */
public enum DisplayMode {
    NONE,
    SCRIPTED,
    BOTH
}
