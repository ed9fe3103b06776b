package unnamed;

/**
 * Steps handed to a stage to run once, after the step that is running now (Stage.signal): a
 * human's turn ends there, once its flip has played (HumanTurnAction). add posts the step to the
 * stage's thread.
 */
public final class StageSignal {
    public final Stage stage;

    public StageSignal(Stage stage) {
        this.stage = stage;
    }

    public final void add(NoArgAction step) {
        this.stage.getThreadController().post(step);
    }
}
