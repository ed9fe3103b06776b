package unnamed;

/**
 * The start-up debug flags (AnalyticsAsserts) under the name LandscapeOrganizerFragment imports.
 */
public abstract class StartupFlags extends AnalyticsAsserts {
}
