/*
 * Holds a location info together with a change handler, both initially null.
 */
package unnamed;

public final class LocationInfoTracker {
    public LocationInfo info;
    public ChangeHandler changeHandler;
}
