package unnamed;

/**
 * Where the app's failed assertions are reported (AnalyticsAsserts.reporter; LogAsserts reports
 * through it).
 */
public interface AssertReporter {
}
