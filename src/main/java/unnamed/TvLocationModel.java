package unnamed;

/**
 * The location model of a TV window (TvAppUi.getModel): selection holds the location it shows
 * (a DollModel), taken from the app's location manager when the model is made.
 */
public final class TvLocationModel {
    public final ObservableValue2 selection;

    public TvLocationModel() {
        LocationRepository repository = (LocationRepository) AuthorLandscapeState.getModel().locationManager;
        this.selection = new ObservableValue2(new DollModel(repository, repository.selectedId));
    }
}
