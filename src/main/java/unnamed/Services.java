/*
 * Holds static app-wide references to an orientation service, landscape storage and a secondary
 * service, which starts as a RecentsList.
 */
package unnamed;

import yo.lib.mp.model.landscape.saf.LandscapeStorage;

public abstract class Services {
    public static OrientationService primaryService;
    public static LandscapeStorage storage;
    public static AnalyticsHolder secondaryService = new RecentsList();
}
