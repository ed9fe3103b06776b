/*
 * Builds the one-line label for an observation station: a translated "Weather station" prefix,
 * then the normalized id when it adds anything, then the station name.
 */
package yo.lib.mp.model.ui;

import unnamed.AppUtilsKt;
import unnamed.LocaleManager;
import unnamed.ObservationStation;

public final class StationsInfoSummaryUtil {
    public static final StationsInfoSummaryUtil INSTANCE = new StationsInfoSummaryUtil();

    private StationsInfoSummaryUtil() {
    }

    /**
     * Inserting the id at 0 before the label keeps the order label, id, name. For example,
     * "Central Park" with id "KNYC" gives "Weather station: KNYC Central Park". The id is left out
     * when it is null or equals the name.
     */
    public final String buildStationSummary(ObservationStation station) {
        StringBuilder sb = new StringBuilder();
        sb.append(station.stationName);
        String normalizedId = station.getNormalizedId();
        if (normalizedId != null && !AppUtilsKt.equalsNullSafe(station.stationName, normalizedId)) {
            sb.insert(0, normalizedId + " ");
        }
        sb.insert(0, LocaleManager.translate("Weather station") + ": ");
        return sb.toString();
    }
}
