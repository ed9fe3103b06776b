package unnamed;

/**
 * Scene steps handed on as actions; kind picks the step:
 * 22, the end of an alien visit, when the visitor is gone;
 * 0, the end of the cat's climb into the tree, when it settles there.
 */
public final class SceneAction implements NoArgAction {
    public final Object owner;
    public final int kind;

    public SceneAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                ((AlienVisitScene) this.owner).getActor().setVisible(false);
                break;
            default:
                ((VillageArena) this.owner).cat.setLevelId(PlaceType.TREE);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
