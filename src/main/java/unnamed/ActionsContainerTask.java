/*
 * Runs one of several owner actions each time invoke is called, chosen by caseIndex, which is
 * fixed at construction. Case 0 builds and returns a new vertical container named actionsContainer
 * that is centered, interactive and unclipped. Cases 1 to 3 refresh the owner's HUD conflict level
 * or its overlay and return UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionsContainerTask implements NoArgAction {
    public final int caseIndex;
    public final LandscapeViewScreen owner;

    public ActionsContainerTask(LandscapeViewScreen owner, int caseindex) {
        this.caseIndex = caseindex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0:
                VerticalLayout panel = new VerticalLayout();
                // The gap is one and a half header heights, so a header of 40 gives a gap of 60.
                panel.setGap(this.owner.headerHeight * 1.5F);
                panel.alignCenter();
                LayoutContainer actionsContainer = new LayoutContainer(panel);
                actionsContainer.setInteractive(true);
                actionsContainer.clipping = false;
                actionsContainer.setName("actionsContainer");
                actionsContainer.setLayoutEnabled(true);
                return actionsContainer;
            case 1:
                this.owner.updateHudConflictLevel();
                return UnitValue.INSTANCE;
            case 2:
                this.owner.presenter.screen.getOverlay().update();
                return UnitValue.INSTANCE;
            case 3:
                this.owner.presenter.screen.getOverlay().update();
                return UnitValue.INSTANCE;
            // Any index other than 0 to 3 applies the owner's alphaLevel to the overlay.
            default:
                this.owner.presenter.screen.getOverlay().apply(this.owner.alphaLevel);
                return UnitValue.INSTANCE;
        }
    }
}
