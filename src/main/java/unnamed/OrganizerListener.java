package unnamed;

/**
 * Listener of the landscape organizer's list: OrganizerCallbacks forwards a chosen index and a reset
 * to the fragment's view model controller.
 */
public interface OrganizerListener {
    void onIndexChanged(int index);

    void onReset();
}
