package unnamed;

/**
 * A weather station id as shown to the user (ObservationStation.getNormalizedId, used in the
 * station summary "Weather station: <id> <name>"): the aeris personal-station and MADIS markers
 * that ids carry ("PWS_", "MID_", see LandscapeMigrationTask) are dropped, e.g. "PWS_KNY12" ->
 * "KNY12"; other ids are shown as they are.
 */
public final class IdFormatter {
    private IdFormatter() {
    }

    public static String format(String stationId) {
        if (stationId.startsWith("PWS_") || stationId.startsWith("MID_")) {
            return stationId.substring(4);
        }
        return stationId;
    }
}
