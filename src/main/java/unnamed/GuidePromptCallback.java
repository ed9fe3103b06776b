package unnamed;

/**
 * The buttons of the photo landscape guide's dialog (LandscapeGuidePrompt): kind 0 is its "Add"
 * button, which opens the main window's photo picker (the photo then goes to the landscape wizard)
 * and ends the guide; kind 1 is the dialog's cancel, which skips the guide (onSkipped).
 */
public final class GuidePromptCallback implements NoArgAction {
    public final LandscapeGuidePrompt prompt;
    public final int kind;

    public GuidePromptCallback(LandscapeGuidePrompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LandscapeGuidePrompt prompt = this.prompt;
        switch (this.kind) {
            case 0:
                ((FlexibleUpdateGuide) prompt.host).getGuideState().openPhotoPicker();
                if (prompt.started) {
                    prompt.finishGuide();
                }
                break;
            default:
                prompt.onSkipped();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
