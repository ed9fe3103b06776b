/*
 * Submits a new DogBehavior to the target and returns UnitValue: kind 0 submits DogBehavior(4,
 * false) with repeatChance 0.8, and every other kind submits DogBehavior(2, false) with no further
 * setting.
 */
package unnamed;

public final class DefaultStateAction implements NoArgAction {
    public final DogBehavior target;
    public final int kind;

    public DefaultStateAction(DogBehavior actor, int i) {
        this.kind = i;
        this.target = actor;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        DogBehavior scriptActor = this.target;
        switch (i) {
            case 0:
                DogBehavior newState = new DogBehavior(4, false);
                newState.repeatChance = 0.8f;
                scriptActor.submitScript(newState, null);
                break;
            default:
                scriptActor.submitScript(new DogBehavior(2, false), null);
                break;
        }
        return unit;
    }
}
