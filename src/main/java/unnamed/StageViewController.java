/*
 * Links a LabeledButton to a TimingState (a Stage's ticker when built from a Stage).
 * initializeView requires both the icon and the label. It sets their pivot mode and alignment to 4
 * and subscribes this controller's onAddedToStage to the button's added-to-stage dispatcher. It
 * then validates the button and centers its pivot. The animation and lastTimestamp fields are
 * mutable state that this code does not set.
 */
package unnamed;

public final class StageViewController {
    public final ActionDispatcher3 addedListener;
    public FloatRect animation;
    public long lastTimestamp;
    public final TimingState stage;
    public final LabeledButton view;

    public StageViewController(TimingState timingState, LabeledButton labeledButton) {
        this.stage = timingState;
        this.view = labeledButton;
        // The added listener is built at once with kind 23 and bound to this controller.
        this.addedListener = new ActionDispatcher3(this, 23);
    }

    /** For the renderer's stage (SnoozeRunnable): the pulse is timed by the stage's ticker. */
    public StageViewController(Stage stage, LabeledButton labeledButton) {
        this(stage.ticker, labeledButton);
    }

    public final void initializeView() {
        LabeledButton labeledButton = this.view;
        ScalableDisplayObject scalableDisplayObject = labeledButton.icon;
        if (scalableDisplayObject != null) {
            scalableDisplayObject.pivotMode = 4;
            TextField label = labeledButton.label;
            if (label != null) {
                label.alignment = 4;
                ActionDispatcher onAddedToStage = labeledButton.getOnAddedToStage();
                MethodCallback reference = new MethodCallback(0, this, StageViewController.class, "onAddedToStage", "onAddedToStage()V", 0, 22);
                onAddedToStage.addListener(reference);
                // Validation comes before the pivot is set, so width and height are current; a 120
                // by 40 button gets pivot (60, 20).
                labeledButton.validate();
                labeledButton.setPivotX(labeledButton.width / 2.0F);
                labeledButton.setPivotY(labeledButton.height / 2.0F);
                return;
            }
            // A missing label (or, below, a missing icon) is reported, and no listener is added
            // and no pivot is set.
            Failures.illegalState("Required value was null.");
            return;
        }
        Failures.illegalState("Required value was null.");
    }
}
