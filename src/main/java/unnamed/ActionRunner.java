/*
 * Wraps one of three dog-walk steps as a no-argument action chosen by kind; each acts on the
 * owning behavior and returns the unit value.
 */
package unnamed;

public final class ActionRunner implements NoArgAction {
    public final int kind;
    public final DogWalkBehavior owner;

    /**
     * This constructor ignores its context argument and fixes kind at 0, so invoke starts a plain
     * DogActionTask.
     */
    public ActionRunner(DogWalkBehavior dogWalkBehavior, BoneLocationValue dogContext) {
        this.kind = 0;
        this.owner = dogWalkBehavior;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        DogWalkBehavior dogWalkBehavior = this.owner;
        switch (i) {
            case 0:
                dogWalkBehavior.runTask(new DogActionTask(), null);
                return unit;
            case 1:
                ((DogPart) dogWalkBehavior.getActor()).mouthState = ShapeKind.BONE;
                return unit;
            default:
                DogActionTask task = new DogActionTask();
                task.payload = "chest";
                dogWalkBehavior.runTask(task, null);
                return unit;
        }
    }

    public ActionRunner(DogWalkBehavior dogWalkBehavior, int i) {
        this.kind = i;
        this.owner = dogWalkBehavior;
    }
}
