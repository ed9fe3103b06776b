package unnamed;

/**
 * A guide's action, chosen by kind; 20 (LandscapeTrialTask's unlocked message bar) finishes the
 * trial guide once the bar has gone, as its dialogs' dismissal does (ClickHandler case 17).
 */
public final class GuideAction implements NoArgAction {
    public final BaseGuide guide;
    public final int kind;

    public GuideAction(BaseGuide guide, int kind) {
        this.guide = guide;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        BaseGuide guide = this.guide;
        // finishRequested keeps finishGuide from running twice.
        if (!guide.finishRequested) {
            guide.finishGuide();
        }
        return UnitValue.INSTANCE;
    }
}
