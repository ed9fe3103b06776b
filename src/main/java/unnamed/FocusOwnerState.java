package unnamed;

/**
 * The focus owner of a compose view (Compose's FocusOwner): it knows which focus target holds focus.
 */
public interface FocusOwnerState {
    StateValue getActiveFocusTarget();
}
