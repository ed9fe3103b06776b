package unnamed;

/**
 * Feedback action whose behaviour depends on mode. Mode 0 builds a hint from the message and posts
 * a mode-1 copy of itself with that hint through the widget's thread controller. Mode 1 shows its
 * message in a tooltip anchored to the landscape button. Any other mode builds the hint and shows
 * it in an alert titled "Idea". A null hint becomes ":(".
 */
public final class FeedbackTask implements NoArgAction {
    public final int mode;
    public final EggHuntWidget host;
    public final String message;

    public FeedbackTask(EggHuntWidget eggHuntWidget, String s, int i) {
        this.mode = i;
        this.host = eggHuntWidget;
        this.message = s;
    }

    @Override
    public Object invoke() {
        String landscapeHint;
        switch(this.mode) {
            case 0:
                EggHuntWidget eggHuntWidget = this.host;
                String s = EggHuntWidget.buildLandscapeHint(this.message);
                if(s == null) {
                    s = ":(";
                }
                // The tooltip is shown by a separate task run through the thread controller, not
                // inside this call.
                eggHuntWidget.getThreadController().post(new FeedbackTask(eggHuntWidget, s, 1));
                return Unit.INSTANCE;
            case 1:
                LandscapeViewScreen landscapeView = this.host.owner.getLandscapeView();
                // The message carried here is already the built hint, so it is not rebuilt.
                TooltipGuide feedbackPopup = new TooltipGuide(landscapeView.getLandscapeButton(), null);
                feedbackPopup.labelText = this.message;
                feedbackPopup.show();
                return Unit.INSTANCE;
            default:
                String message = this.message;
                EggHuntWidget eggHuntWidget2 = this.host;
                landscapeHint = EggHuntWidget.buildLandscapeHint(message);
                if(landscapeHint == null) {
                    landscapeHint = ":(";
                }
                // Unlike mode 0, this branch shows the hint directly instead of posting a second
                // task.
                AlertBuilder build = eggHuntWidget2.owner.host.getNativeUi().createAlert();
                build.title = Localizer.translate("Idea");
                build.message = landscapeHint;
                build.show();
                return Unit.INSTANCE;
        }
    }
}
