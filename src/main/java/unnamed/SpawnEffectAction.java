/*
 * Submits a new DogBehavior to the target with a null second argument, chosen by kind: kind 0
 * builds one with 6 and a repeat chance of 0.5, kind 1 builds one with 8 and 0.8, and any other
 * kind builds one with 7 and 0.8. It always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SpawnEffectAction implements NoArgAction {
    public final int kind;
    public final DogBehavior target;

    public SpawnEffectAction(DogBehavior behavior, int i) {
        this.kind  = i;
        this.target = behavior;
    }

    @Override
    public final Object invoke() {
        UnitValue result;
        switch (kind) {
            case 0:
                DogBehavior script = new DogBehavior(6, false);
                // repeatChance is set before submitScript, so the script already carries it when
                // it is handed over.
                script.repeatChance = 0.5f;
                target.submitScript(script, null);
                result = UnitValue.INSTANCE;
                break;
            case 1:
                DogBehavior behavior = new DogBehavior(8, false);
                behavior.repeatChance = 0.8f;
                target.submitScript(behavior, null);
                result = UnitValue.INSTANCE;
                break;
            default:
                DogBehavior dogBehavior = new DogBehavior(7, false);
                dogBehavior.repeatChance = 0.8f;
                target.submitScript(dogBehavior, null);
                result = UnitValue.INSTANCE;
                break;
        }
        return result;
    }
}
