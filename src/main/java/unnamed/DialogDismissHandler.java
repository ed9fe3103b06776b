package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * The "not now" link of a paid-feature dialog, chosen by kind; 8 (the expired landscape trial,
 * whose link reads "Select a landscape") closes the dialog and opens the landscape organizer on
 * the expired landscape, so another one can be picked.
 */
public final class DialogDismissHandler implements NoArgAction {
    public final RewardedAdController dialog;
    public final int kind;
    public final MainFragment fragment;
    public final LandscapeInfo info;

    public DialogDismissHandler(RewardedAdController dialog, int kind, MainFragment fragment, LandscapeInfo info) {
        this.dialog = dialog;
        this.kind = kind;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismissDialog();
        YoWindowApp.openLandscapeOrganizerWithDefaults(this.fragment.getWindowController(), this.info.getId(), null, null, 6);
        return UnitValue.INSTANCE;
    }
}
