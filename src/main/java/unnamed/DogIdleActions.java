/*
 * Runs one dog idle behaviour on the actor. Both the behaviour id and the actor are fixed at
 * construction. Ids 0 to 3 submit a script object to the actor, while 4 and every other id play a
 * named idle action at once through runActionInstant. Each call returns Unit.INSTANCE, whichever
 * branch ran.
 */
package unnamed;

public class DogIdleActions implements NoArgAction {
    public final int actionId;
    public final ScriptArenaActor actor;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScriptArenaActor actor = this.actor;
        switch (this.actionId) {
            case 0:
                actor.submitScript(new DogBehavior(11), null);
                return unit;
            case 1:
                actor.submitScript(new DogBehavior(10), null);
                return unit;
            case 2:
                LieRestIdleScene behavior = new LieRestIdleScene();
                // The lie-rest scene repeats with a chance of 0.2.
                behavior.repeatChance = 0.2f;
                actor.submitScript(behavior, null);
                return unit;
            case 3:
                actor.submitScript(new SleepScript(), null);
                return unit;
            case 4:
                ScriptArenaActor.runActionInstant(actor, "idle/peeing");
                return unit;
            // Any id not matched above ends here with the shake-off action, negative ids included.
            default:
                ScriptArenaActor.runActionInstant(actor, "idle/shakes_off");
                return unit;
        }
    }

    public DogIdleActions(ScriptArenaActor actor, int id) {
        this.actionId = id;
        this.actor = actor;
    }
}
