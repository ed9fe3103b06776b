package unnamed;

/**
 * The location that a TV window shows, as its location model's selection holds it: the app's
 * location repository, the selected id (LocationManager2.selectedId, "#home" for the default
 * location) and its resolved location.
 */
public final class DollModel {
    public final LocationRepository repository;
    public final String selectedId;

    public DollModel(LocationRepository repository, String selectedId) {
        this.repository = repository;
        this.selectedId = selectedId;
    }

    /** The info of the selected location, home resolved to the home location. */
    public final LocationInfo getLocation() {
        return LocationInfoCache.getOrCreate(this.repository.resolveLocationId(this.selectedId));
    }

    /** The default location is the home selection, whose landscape the landscape manager keeps. */
    public final boolean isDefaultLocation() {
        return LocationManager2.ID_HOME.equals(this.selectedId);
    }
}
