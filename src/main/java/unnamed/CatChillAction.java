package unnamed;

/**
 * One of the chill scenario's weighted think actions (CatChillScenario.onThink picks one at
 * random): kind 0 sends the cat into the sit-rest scenario (DogBehavior kind 5: sit pose, sit idles
 * and licks), kind 1 into the lie-rest scenario (DogBehavior kind 3: lie pose, lie idles and the
 * back scratch), which the scenario leaves out in winter. Written after DefaultStateAction and
 * SpawnEffectAction, the same submit-a-behaviour actions of the lie and sit scenarios.
 */
public final class CatChillAction implements NoArgAction {
    public final CatChillScenario target;
    public final int kind;

    public CatChillAction(CatChillScenario scenario, int i) {
        this.target = scenario;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.submitScript(new DogBehavior(5), null);
                break;
            default:
                this.target.submitScript(new DogBehavior(3), null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
