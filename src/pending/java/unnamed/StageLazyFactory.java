package unnamed;

/**
 * Makes the stage's lazy parts on first use: kind 0 the interaction manager, 1 the tree updater,
 * 2 the font manager, 3 the scale provider.
 */
public final class StageLazyFactory implements NoArgAction {
    public final MainStage stage;
    public final int kind;

    public StageLazyFactory(MainStage stage, int kind) {
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new InteractionManager((ResourceIds) this.stage);
            case 1:
                return new StageTreeUpdater((ResourceIds) this.stage);
            case 2:
                return new SelectionHolder(this.stage.renderer);
            default:
                return new ScaleProvider((ResourceIds) this.stage);
        }
    }
}
