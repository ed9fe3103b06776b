package unnamed;

/**
 * The theme's ripple configuration (ConfigKeys.CONFIG): while one is provided, a styled card keeps
 * its ripple node attached (ConditionalUpdater); without one the card draws no ripple.
 */
public final class ConfigValue {
}
