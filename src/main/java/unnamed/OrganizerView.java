package unnamed;

/**
 * The landscape organizer's view as its view model holds it (LandscapeOrganizerViewModel.organizerView).
 */
public interface OrganizerView {
}
