package unnamed;

/**
 * Moves the stage's keyboard focus (FocusState.navigator): focusPrevious gives it back to the
 * control that had it before the current owner (the forecast panel's left key on its first day
 * leaves the panel this way).
 */
public final class FocusNavigator {
    public final FocusState state;

    public FocusNavigator(FocusState state) {
        this.state = state;
    }

    public final void focusPrevious() {
        SizedControl previous = this.state.previousOwner;
        if (previous != null) {
            previous.setFocused(true);
        }
    }
}
