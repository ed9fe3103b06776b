package unnamed;

/**
 * LandscapeBrowseFragment's listener on the unlock dialog's dismiss signal (the MultiPanelController
 * holder that LandscapeEventHandler2 case 2 adds it to): once the dialog is dismissed the fragment
 * forgets it, as LandscapeOrganizerFragment's twin (ImportCancelListener kind 2) does, so a later
 * hide message finds no dialog to dismiss. The tree builds it with kind 3 only.
 */
public final class DismissCallback implements NoArgAction {
    public final int kind;
    public final LandscapeBrowseFragment fragment;

    public DismissCallback(LandscapeBrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dialog = null;
        return Unit.INSTANCE;
    }
}
