/*
 * States of a search, including a first home search by geolocation.
 */
package unnamed;

public enum SearchState {
    STATE_NOT_SET,
    STATE_DEFAULT,
    STATE_PROGRESS,
    STATE_ERROR,
    STATE_NO_RESULTS,
    STATE_INITIAL_HOME_SEARCH_WITH_GEOLOCATION
}
