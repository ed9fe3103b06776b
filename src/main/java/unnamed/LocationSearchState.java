package unnamed;

/**
 * What the location search view shows.
 */
public enum LocationSearchState {
    STATE_NOT_SET,
    STATE_DEFAULT,
    STATE_INITIAL_HOME_SEARCH_WITH_GEOLOCATION,
    STATE_PROGRESS,
    STATE_NO_RESULTS,
    STATE_ERROR
}
