package unnamed;

/** The popups over a window: activePopup is the one in front, null when none is open. */
public final class PopupState {
    public Object activePopup;
}
