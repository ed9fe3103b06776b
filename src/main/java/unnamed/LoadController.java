package unnamed;

/**
 * The load of the landscape organizer's items as its view model reports it: state holds a
 * LoadStatus. The organizer reads it when a landscape card it opened returns
 * (LandscapeOrganizerHandler, request code 6); nothing in the tree marks a load active.
 */
public final class LoadController {
    public final ObservableValue2 state = new ObservableValue2(new LoadStatus());
}
