/*
 * A no-argument callback bound to a LandscapeOrganizerViewModel. Kind 0 resets its categories; any
 * other kind asks the view model's sheetHost to save the landscape. It returns UnitValue.INSTANCE
 * in both cases.
 */
package unnamed;

// The action taken depends on kind.
public final class LandscapeCallback implements NoArgAction {
    public final int kind;
    public final LandscapeOrganizerViewModel owner;

    public LandscapeCallback(LandscapeOrganizerViewModel landscapeOrganizerViewModel, int i) {
        this.kind = i;
        this.owner = landscapeOrganizerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = LandscapeOrganizerViewModel.$stable;
                this.owner.resetCategories();
                break;
            default:
                LandscapeOrganizerHandler landscapeOrganizerHandler = this.owner.sheetHost;
                // sheetHost may be null, and then the save request is skipped.
                if (landscapeOrganizerHandler != null) {
                    landscapeOrganizerHandler.invoke(LandscapeSaveMode.SAVE_LANDSCAPE);
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
