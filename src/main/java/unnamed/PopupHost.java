package unnamed;

/**
 * A native popup shown over the main screen, which keeps the screen that owns it (owner, the
 * MainFragment): when it is dismissed, DismissDispatcher kind 6 tells that screen the popup is
 * closed (MainFragment.onAfterNativePopupClosed2).
 */
public class PopupHost {
    public final Object owner;

    public PopupHost(Object owner) {
        this.owner = owner;
    }
}
