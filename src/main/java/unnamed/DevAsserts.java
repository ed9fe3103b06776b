package unnamed;

/**
 * The debug assert flags (AnalyticsAsserts) under the name LandscapeOrganizerFragment imports.
 */
public abstract class DevAsserts extends AnalyticsAsserts {
}
