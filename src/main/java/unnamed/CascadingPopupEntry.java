package unnamed;

/**
 * One menu of a cascading popup (CascadingPopup.popups): the list window that shows it.
 */
public final class CascadingPopupEntry {
    public final Object window;

    public CascadingPopupEntry(Object window) {
        this.window = window;
    }
}
