package unnamed;

/**
 * Made for a location search result row each time its view is attached (LocationSearchAdapter);
 * it is linked both ways with the row's view holder, and detach clears the link again.
 */
public final class LocationSearchResultPresenter {
    /** The view holder this presenter is attached to, or null once detached. */
    public LocationSearchResultHolder host;

    public final void setHost(LocationSearchResultHolder host) {
        this.host = host;
    }
}
